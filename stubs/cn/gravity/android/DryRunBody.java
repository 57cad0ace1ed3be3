package cn.gravity.android;

/**
 * Stand-in for the Gravity Engine SDK's dry run request: the access token, the pay event id and the action.
 */
public class DryRunBody {
    public final String token;
    public final String traceId;
    public DryRunAction action;

    public DryRunBody(String token, String traceId) {
        this.token = token;
        this.traceId = traceId;
    }

    public void setAction(DryRunAction action) {
        this.action = action;
    }
}
