package service;

/** Stands in for a library's scheduler as ShimmerWrapper names it: runs what is queued. */
public interface Scheduler {
    void dispatch();
}
