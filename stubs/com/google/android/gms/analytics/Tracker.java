// Stand-in for Google Analytics' Tracker (the analytics service is not rebuilt): a type only.
package com.google.android.gms.analytics;

public class Tracker {
}
