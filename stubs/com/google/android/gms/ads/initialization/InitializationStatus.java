// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads
// SDK): the status handed to the initialisation listener; the code reads nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
