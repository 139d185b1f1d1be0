// Stand-in for the Unity Ads show options (see UnityAds): hashs sets none.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
