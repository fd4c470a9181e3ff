// Stand-in for the Facebook Audience Network SDK (an ad): never fills an ad.
package com.facebook.ads;

public interface Ad {
}
