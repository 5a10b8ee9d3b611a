/*
 * Content provider used only as a start-up hook. onCreate reads this provider's own manifest
 * meta-data and hands it to AppInitializer, which creates the listed components. Every data method
 * throws, since the provider serves no data.
 */
package app.startup;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * Created before the Application's onCreate: initializes the components its manifest meta-data
 * names.
 */
public final class InitializationProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        try {
            ComponentName provider = new ComponentName(getContext(), InitializationProvider.class);
            // GET_META_DATA is needed for metaData to be filled; without it the bundle is null.
            AppInitializer.getInstance(getContext()).discoverInitializers(
                    getContext().getPackageManager().getProviderInfo(provider, PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException e) {
            // Wrapped in the unchecked StartupException, so a failed lookup stops start-up instead
            // of being ignored.
            throw new StartupException(e);
        }
        // true reports that the provider loaded.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public String getType(Uri uri) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Not allowed.");
    }
}
