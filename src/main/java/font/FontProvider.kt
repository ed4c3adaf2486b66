/*
 * Builds a FontConfig only when a content provider for the fonts authority resolves, pointing its
 * loader at that authority's emoji path; otherwise it returns null.
 */
package font

import android.content.Context
import android.net.Uri
import emoji.FontMetadataLoader

/** Finds the device's emoji font provider. */
class FontProvider {
    companion object {
        const val AUTHORITY = "com.google.android.gms.fonts"

        @JvmStatic fun createConfig(context: Context): FontConfig? {
            context.packageManager.resolveContentProvider(AUTHORITY, 0) ?: return null
            return FontConfig(FontMetadataLoader(context, Uri.parse("content://$AUTHORITY/emoji")))
        }
    }
}
