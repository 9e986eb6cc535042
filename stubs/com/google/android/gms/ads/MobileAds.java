package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the Google Mobile Ads entry point, whose SDK no registry here serves: it starts no ad service. */
public final class MobileAds {
  public interface OnInitializationCompleteListener {
    void onInitializationComplete(Object status);
  }

  /**
   * The listener is never called. The real SDK calls onInitializationComplete once initialization
   * ends.
   */
  public static void initialize(Context context, OnInitializationCompleteListener listener) {
  }
}
