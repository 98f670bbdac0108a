// Stand-in for GeckoLib's BakedGeoModel: a loaded geometry, which the stand-in never loads.
package software.bernie.geckolib.cache.object;

public class BakedGeoModel {
}
