// Stand-in for the Facebook Audience Network SDK (an ad error): never fills an ad.
package com.facebook.ads;

public class AdError {
}
