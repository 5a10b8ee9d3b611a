/*
 * Empty style holder that BannerAdLoader passes to the small template view's setStyles.
 */
package ads.preload;

public class NativeAdStyle {
}
