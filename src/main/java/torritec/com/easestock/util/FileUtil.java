/*
 * Moves the emoji pack from the assets to disk and reads it back: copyEmojiAsset writes the zip,
 * unzip expands it, readLines and readFirstColumn read the code list, and readEmojiMaps or
 * getPngPath pair codes with picture files. saveBitmap writes a JPEG. All stream copies go through
 * copy, which closes the output but leaves the input to its caller. Read failures give empty
 * results, while copyEmojiAsset and unzip throw IOException.
 */
package torritec.com.easestock.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import torritec.com.easestock.Constants;

/**
 * Files of the emoji pack and of pictures to send.
 * <p>
 * The pack is the asset "emoji.zip", unpacked into the app's files directory. It holds
 * "brief.txt", one emoji a line whose first column (columns split by blanks) is the emoji code,
 * such as "[微笑]", and one picture per code, stored under the code itself as its file name.
 * The chat room's panel keeps the last cell of each page of eight, so every eighth line and the
 * last line are the delete key "[删除]".
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * Copies the asset "emoji.zip" to targetPath.
     */
    public static void copyEmojiAsset(Context context, String targetPath) throws IOException {
        // The asset stream is closed in finally even when copy throws; copy itself closes the
        // FileOutputStream.
        InputStream in = context.getAssets().open("emoji.zip");
        try {
            copy(in, new FileOutputStream(targetPath));
        } finally {
            in.close();
        }
    }

    /**
     * Unpacks the zip file into destDir (a path ending in a separator or not). An entry whose
     * path would leave destDir is refused.
     */
    public static void unzip(String zipPath, String destDir) throws IOException {
        // The canonical form resolves ".." and links, so the prefix check below compares real
        // paths.
        File root = new File(destDir).getCanonicalFile();
        ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath));
        try {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // An entry name such as "../x" resolves to a path outside root here.
                File target = new File(root, entry.getName()).getCanonicalFile();
                // The separator is appended so a sibling such as "emoji2" does not pass as inside
                // "emoji"; an entry that resolves to root itself also fails.
                if (!target.getPath().startsWith(root.getPath() + File.separator)) {
                    throw new IOException("Zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    // Creates the parent folders for a file whose folder entry comes later or not
                    // at all.
                    target.getParentFile().mkdirs();
                    // Reading zip stops at the end of the current entry, and copy closes only the
                    // output, so zip stays open for the next entry.
                    copy(zip, new FileOutputStream(target));
                }
                zip.closeEntry();
            }
        } finally {
            zip.close();
        }
    }

    /**
     * The non-blank lines of a UTF-8 text file, trimmed; empty when it cannot be read.
     */
    public static List<String> readLines(String path) {
        // Returned even after an IOException, so a read that fails partway gives the lines read so
        // far.
        List<String> lines = new ArrayList<String>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Blank lines are skipped, so positions in the result count only non-blank
                    // lines.
                    if (!line.trim().isEmpty()) {
                        lines.add(line.trim());
                    }
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
        }
        return lines;
    }

    /**
     * The first column of each non-blank line.
     */
    public static List<String> readFirstColumn(String path) {
        List<String> codes = new ArrayList<String>();
        for (String line : readLines(path)) {
            // A trimmed, non-blank line always has a non-empty first element; for example "[微笑]
            // smile" gives "[微笑]".
            codes.add(line.split("\\s+")[0]);
        }
        return codes;
    }

    /**
     * For each line (its first column is the code) whose picture is in dir, one map from the code
     * to the picture's path, in line order.
     */
    public static List<Map<String, String>> readEmojiMaps(String dir, List<String> lines) {
        List<Map<String, String>> maps = new ArrayList<Map<String, String>>();
        for (String line : lines) {
            // These lines are not trimmed here. A line with leading blanks splits to "" as its
            // code, getPngPath gives "" for it, and the line is dropped.
            String code = line.split("\\s+")[0];
            String path = getPngPath(dir, code);
            // Codes without a picture file are left out, so positions in maps can fall behind the
            // positions in lines.
            if (!path.isEmpty()) {
                maps.add(Collections.singletonMap(code, path));
            }
        }
        return maps;
    }

    /**
     * Same as readEmojiMaps; each entry of codes may be a bare code or a whole line.
     */
    public static List<Map<String, String>> findPngFiles(String dir, List<String> codes) {
        return readEmojiMaps(dir, codes);
    }

    /**
     * The path of the picture of an emoji code in dir, or "" when there is none.
     */
    public static String getPngPath(String dir, String code) {
        // A code containing "/" is refused, so it cannot name a file in a subfolder of dir.
        if (StringUtil.isBlank(code) || code.contains("/")) {
            return "";
        }
        File file = new File(dir, code);
        // Only a regular file counts; a folder with that name gives "".
        return file.isFile() ? file.getPath() : "";
    }

    /**
     * Same as getPngPath.
     */
    public static String getLocalPath(String dir, String code) {
        return getPngPath(dir, code);
    }

    /**
     * Saves the bitmap as a JPEG named fileName in Constants.downloadDir, where uploads read it.
     * Gives the file's path, or "" when it could not be written.
     */
    public static String saveBitmap(Context context, String fileName, Bitmap bitmap) {
        // An existing file with the same name is overwritten by the FileOutputStream below.
        File file = new File(Constants.downloadDir, fileName);
        try {
            file.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(file);
            try {
                // Quality 90 on JPEG's scale of 0 to 100. When compress returns false, the result
                // is "", and the file already created is not deleted.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    return "";
                }
            } finally {
                // Runs on the early return as well, so the stream is closed on every path.
                out.close();
            }
            return file.getPath();
        } catch (IOException e) {
            return "";
        }
    }

    /** Copies in to out and closes out; in stays open. */
    static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            // Copies in chunks of 8 KB until read reports the end of the stream.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
        }
    }
}
