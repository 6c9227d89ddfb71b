package qytx.runner;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
