/*
 * Callback through which a tapped feature tab reports its item and adapter position.
 */
package org.galsavik.meet.dashboard.view.activity.adapter;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.appconfig.model.WhatsNewFeatures;

public interface FeatureSelectedListener {
    void selectedFeature(@NotNull WhatsNewFeatures.WhatsNewFeatureItem featureItem, int selectedPosition);
}
