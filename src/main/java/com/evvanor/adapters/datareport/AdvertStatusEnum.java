package com.evvanor.adapters.datareport;

/**
 * Events passed unchanged through DataReportModule to each IDataReportAdapter. The Object payload
 * sent with a constant is untyped, so what each event carries is agreed with the adapters and
 * never checked here.
 */
public enum AdvertStatusEnum {
	APPLICATION_INIT,   //程序开始
	SDK_INIT,       //调用SDK初始化
	FIRST_OPEN, //记录第一次打开和游戏的时间
	ON_RESUME, //切换至前台
	ON_PAUSE,   //切换至后台
	ON_DESTROY,  //退出游戏
	SDK_REGISTER,   //注册
	SDK_LOGIN,  //登录
	SDK_PAY_FINISH,  //完成一笔支付
	SDK_CREATE_ORDER,    //下单
	GAME_CREATE_ROLE,    //创建角色
	GAME_LOGIN_ROLE,  //用户角色进入游戏
	GAME_UPDATE_LEVEL,      //用户升级
	GAME_LOGOUT_ROLE,   //用户角色退出游戏，不按按钮直接退出
	SDK_USER_ID,    //设置用户ID
	ON_REQUEST_PERMISSIONS, // 当第一次请求权限 ( android ，ios相关回调)从游戏登录页面(On_LOADING_END,此事件后计时开始)开始,第一次在线统计开始计时。
	FIRST_PURCHASE, // 第一次储值的事件，决定事件是success还是failed，仅发送一次。
	ADD_TO_PAYMENT, //充值页面打开的时候的事件，发送多次。
	VIP_LEVEL, //当VIP等级达到一定级别，发送一次
	GET_MARRIED, //假如有结婚系统，在用户结婚的时候发送一次
	RETENTED_USER, //例如通过留存用户，则设定为second, 活跃，回流，　则设定为reactive，默认　first，仅发送一次。
	ONLINE_TIME,
	JOIN_THE_ALLIANCE,  // 公会信息的记载，当加入某一个同盟的时候触发
	CASTLE_LEVEL,       //城堡等级记载，当城堡升级的时候触发，多次触发。触发条件：城堡等级是5/10/15 。。。
	SDK_INITIALIZATION_START,   //SDK初始化开始

	SDK_INITIALIZATION_COMPLETE,    //SDK初始化完成
	SDK_POPUP_LOGIN,                //弹出登录窗口

	SDK_OPEN_LOGIN, //启动游戏时由服务器控制是否直接拉起登录业务
	SDK_SERVER_TO_LOGIN,//由服务器最后一次登录状态控制自动登录
	SDK_SUCCESSFUL_LOGIN,   //登录成功后记录是第几次进入
	SDK_LOGIN_PAGE, //打开登录页面
	SDK_SUCCESSFUL_REGISTER, //注册成功
	SDK_CLICK_LOGIN_BUTTON, // 点击登录按钮
	SDK_SEND_LOGIN_DATA, //向服务器发送登录数据
	SDK_SELECT_REGISTER, //选择注册
	SDK_FACEBOOK_LOGIN,     //点击FB登录
	SDK_GOOGLE_LOGIN,       //点击Google登录
	SDK_336_LOGIN,          //点击新版本SDK
	SDK_Guest_LOGIN,        //点击Guest登录
	SDK_CLICK_REGISTER_BUTTON,  //点击"去注册"
	SDK_345_LOGIN,          //点击345SDK
	SDK_351_LOGIN,          //点击新版本SDK
	SDK_LEIDIAN_LOGIN,

	//广告类别
	AD_OPEN_CLICK,          // 点击开屏广告
	/**
	 * The AD_ constants report ad lifecycle and revenue, and go to the same adapters as the login
	 * and game events.
	 */
	AD_SHOW,                // 广告展示
	AD_REVENUE_PAID,        // 广告曝光后付费统计
	AD_SHOW_CLICK,          // 广告展示点击
	AD_SHOW_COMPILE,        // 广告播放完成
	AD_REWARDED,            // 奖励广告播放完成
	AD_CLOSE,               // 关闭广告弹窗


}
