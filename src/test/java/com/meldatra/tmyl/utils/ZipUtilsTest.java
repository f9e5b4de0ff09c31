/*
 * Tests ZipUtils inside a JUnit TemporaryFolder. One test packs a folder that has a nested
 * sub-folder, unpacks it somewhere else and compares the file contents. The other builds an
 * archive by hand whose entry name starts with ../ and expects unzip to throw IOException without
 * writing outside the target. The write and read helpers both use UTF-8, so the text compares
 * exactly.
 */
package com.meldatra.tmyl.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtilsTest {
    /**
     * The rule makes a fresh folder before each test and deletes it afterwards, so files from one
     * test never reach the next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The log folder is packed and unpacked again with the same files, sub-folders included. */
    @Test
    public void zipThenUnzipGivesTheSameFiles() throws IOException {
        File logDir = tmp.newFolder("xlog");
        write(new File(logDir, "2026-12-15"), "first log line");
        File sub = new File(logDir, "old");
        sub.mkdirs();
        write(new File(sub, "2026-12-14"), "older line");
        String zipPath = new File(tmp.getRoot(), "logs.zip").getPath();

        ZipUtils.zip(logDir.getPath(), zipPath);
        File out = new File(tmp.getRoot(), "out");
        ZipUtils.unzip(zipPath, out.getPath());

        assertEquals("first log line", read(new File(out, "2026-12-15")));
        // The nested file must come back under the same relative path, which shows that
        // sub-folders are kept inside the archive.
        assertEquals("older line", read(new File(out, "old/2026-12-14")));
    }

    /** An entry whose name climbs out of the target folder is refused and not written. */
    @Test
    public void unzipRefusesEntryOutsideTarget() throws IOException {
        File zip = new File(tmp.getRoot(), "bad.zip");
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip))) {
            zos.putNextEntry(new ZipEntry("../escaped.txt"));
            zos.write("x".getBytes(StandardCharsets.UTF_8));
            zos.closeEntry();
        }
        File out = new File(tmp.getRoot(), "res");
        try {
            ZipUtils.unzip(zip.getPath(), out.getPath());
            // This line runs only if unzip returns normally, so a silent write becomes a test
            // failure.
            fail("expected IOException");
        } catch (IOException expected) {
        }
        // The path ../escaped.txt resolves against the parent of res, which is the temporary root,
        // so a leaked file would appear exactly here.
        assertFalse(new File(tmp.getRoot(), "escaped.txt").exists());
    }

    private static void write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
