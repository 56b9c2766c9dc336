package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for libpag's PAGFile (libpag is not served): Load answers null when the asset cannot
 * be opened, as libpag does, and otherwise a file whose frames are never decoded.
 */
public class PAGFile {

    private PAGFile() {
    }

    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream ignored = manager.open(path)) {
            return new PAGFile();
        } catch (IOException e) {
            return null;
        }
    }
}
