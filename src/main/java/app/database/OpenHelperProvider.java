/*
 * Exposes the SupportHelper that a wrapper forwards to; WrappedOpenHelper returns its delegate
 * field.
 */
package app.database;

import y0.SupportHelper;

public interface OpenHelperProvider {
    SupportHelper getOpenHelper();
}
