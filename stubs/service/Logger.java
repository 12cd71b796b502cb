package service;

/** Stands in for a library's logger as ShimmerWrapper names it. */
public interface Logger {
}
