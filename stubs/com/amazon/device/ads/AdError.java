// Stand-in for the Amazon ads SDK.
package com.amazon.device.ads;

public class AdError { }
