package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads request, whose SDK no registry here serves: it asks for nothing. */
public final class AdRequest {
  public static final class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
