/*
 * Checks that Utils measures, empties and formats the cache directory returned by
 * getExternalDestination.
 */
package cn.cyrenia.mcd.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[bytes]);
        out.close();
    }

    @Test
    public void cacheSizeAndDelete() throws Exception {
        String root = Utils.getExternalDestination();
        write(new File(root, "3/index.html"), 1000);
        write(new File(root, "3/img/a.png"), 2048);
        write(new File(root, "1/9.html"), 24);
        // 1000 + 2048 + 24 = 3072 bytes summed across nested folders, which formatSizeStr shows as
        // 3.00KB.
        assertEquals(3072.0, Utils.calculateFileSize(root), 0);
        assertEquals("3.00KB", Utils.formatSizeStr(Utils.calculateFileSize(root)));

        Utils.deleteFiles(root);
        // deleteFiles removes everything inside the root but keeps the root directory itself.
        assertTrue(new File(root).isDirectory());
        assertEquals(0, new File(root).list().length);
        assertEquals("0B", Utils.formatSizeStr(Utils.calculateFileSize(root)));
    }

    @Test
    public void formatsEachUnit() {
        // 1023 stays in bytes with no decimals. From 1024 up, the value is divided by 1024 per
        // unit and given two decimals, for example 1536 / 1024 = 1.50KB.
        assertEquals("1023B", Utils.formatSizeStr(1023));
        assertEquals("1.50KB", Utils.formatSizeStr(1536));
        assertEquals("5.25MB", Utils.formatSizeStr(5.25 * 1024 * 1024));
        assertEquals("2.00GB", Utils.formatSizeStr(2048.0 * 1024 * 1024));
    }
}
