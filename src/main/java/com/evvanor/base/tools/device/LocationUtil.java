/*
 * Offers static location helpers. getLocations asks the system location service for a coarse,
 * low-power provider and returns its last known fix, briefly registering the shared no-op listener
 * when none is cached; getLocation returns null for every input. getAddress reverse-geocodes a
 * coordinate pair over HTTP and picks a place name out of the JSON reply.
 */
package com.evvanor.base.tools.device;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationUtil {

	public static Location getLocations(Context context) {
		// 获取位置管理器
				LocationManager locationManager = (LocationManager) context
						.getSystemService(Context.LOCATION_SERVICE);
				Criteria criteria = new Criteria();
				// 设置查询参数

				criteria.setAccuracy(Criteria.ACCURACY_COARSE);// 指定获取的精准度
				criteria.setAltitudeRequired(false); // 是否获取海拔
				criteria.setBearingRequired(false); // 是否获取方向
				criteria.setCostAllowed(true); // 是否允许付费
				criteria.setPowerRequirement(Criteria.POWER_LOW);// 耗电量
				criteria.setSpeedRequired(false);// 是否需要速度
				// Passing false lets a disabled provider be chosen too; null means no provider
				// matches the criteria, so the caller gets null.
				String bestProvider = locationManager
						.getBestProvider(criteria, false);
				if (bestProvider == null) {
					return null;
				}

				// 第一次获取
				if (locationManager.getLastKnownLocation(bestProvider) == null) {
					// The request only registers the listener; the second lookup right after it
					// does not wait for a fix, so it can still return null.
					locationManager.requestLocationUpdates(
							bestProvider, 0, 0,listener);
				}
				Location lastKnownLocation = locationManager
						.getLastKnownLocation(bestProvider);
				
				// Removal runs on both paths, detaching the listener registered above if there was
				// one.
				locationManager.removeUpdates(listener);

			

				return lastKnownLocation;

	}
	/**
	 * Stateless listener that ignores every callback; it serves as the handle passed to
	 * requestLocationUpdates and removeUpdates.
	 */
	private static LocationListener listener = new LocationListener() {

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			
		}

		@Override
		public void onProviderEnabled(String provider) {
			
		}

		@Override
		public void onProviderDisabled(String provider) {
			
		}

		@Override
		public void onLocationChanged(Location location) {
			
		}
	};
	
	public static Location getLocation(Context context){
		return null;
	}

	public static String getAddress(double latitude, double longitude) {

		// The query takes longitude first: latitude 39.9 with longitude 116.4 yields
		// lnglat=116.4,39.9.
		String url = String.format(
				"https://ugc.map.soso.com/rgeoc/?lnglat=%s,%s&reqsrc=wb",
				longitude, latitude);
		InputStream inputStream = null;
		ByteArrayOutputStream arrayOutputStream = null;
		try {
			URLConnection conn = new URL(url)
					.openConnection();
			// 设置读超时
			conn.setReadTimeout(1000 * 10);
			// 设置连接网络超时
			conn.setConnectTimeout(1000 * 10);
			inputStream = conn.getInputStream();
			// 准备一个缓存的集合（输出管道流）
			arrayOutputStream = new ByteArrayOutputStream();
			// 准备定义一个中转站
			byte[] buffer = new byte[1024];
			// 用来装缓存数据集合的长度
			int length = -1;
			// read returns -1 at end of stream; each chunk of up to 1024 bytes is appended, so the
			// whole body is buffered before decoding.
			while ((length = inputStream.read(buffer)) != -1) {
				arrayOutputStream.write(buffer, 0, length);
			}
			// 解析
			String jsonString = new String(arrayOutputStream.toByteArray(),
					"gbk");

			// The reply is decoded as GBK and must hold detail.results; the first entry whose
			// dtype is "AD" supplies the returned name.
			JSONObject json = new JSONObject(jsonString);
			JSONObject detail = json.getJSONObject("detail");
			JSONArray jsonArray = detail.getJSONArray("results");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				// 过滤数据
				if ("AD".equals(jsonObject.getString("dtype"))) {
					return jsonObject.getString("name");
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			// Any exception, including a missing JSON key, is only printed, and control falls
			// through to return null.
			e.printStackTrace();
		} finally {
			// 关闭流
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (arrayOutputStream != null) {
				try {
					arrayOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// Null also covers a reply in which no result has dtype "AD".
		return null;
	}
}
