package service;

import android.content.Context;

import common.Settings;
import time.Clock;

/** Stands in for a library's service context that ShimmerWrapper implements: what it hands out. */
public interface ServiceContext {
    Settings getSettings();

    Scheduler getScheduler();

    Logger getLogger();

    Context getContext();

    Clock getClock();
}
