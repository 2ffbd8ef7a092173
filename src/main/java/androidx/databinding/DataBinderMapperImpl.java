/*
 * Registers the app module's generated binding mapper, so DataBindingUtil can map this app's
 * layouts to their binding classes.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates: it merges this app's layout mapper
 * (which in turn adds the base-adapters mapper it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cloud.remotely.miner.usdt.tether.DataBinderMapperImpl());
  }
}
