package initialization;

import java.util.Map;

/**
 * What the ad SDK reports once initialization completes: one status per mediation adapter, keyed
 * by adapter class name.
 */
public interface AdInitStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
