package cn.gravity.android;

/** Stand-in for the Gravity Engine SDK's dry run actions. */
public enum DryRunAction {
    PAY
}
