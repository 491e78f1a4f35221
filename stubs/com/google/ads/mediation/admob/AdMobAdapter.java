// Stand-in for the AdMob ad service's mediation adapter: the app only names its class.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
