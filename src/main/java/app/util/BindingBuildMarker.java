package app.util;

import androidx.databinding.BindingBuildInfo;

/**
 * Marker class carrying the data binding build info.
 */
@BindingBuildInfo
public class BindingBuildMarker {
}
