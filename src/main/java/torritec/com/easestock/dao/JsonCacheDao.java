/*
 * Stores objects as JSON files in the app cache directory, one file per key, named with the key
 * plus ".json", using fastjson in both directions. Reads return null when the file is missing or
 * when I/O or parsing fails, and the failure is logged. Writes log the failure and give up. clear
 * deletes every .json file in the cache directory, whichever code wrote it.
 */
package torritec.com.easestock.dao;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

public class JsonCacheDao {

    private static final Logger logger = LoggerFactory.f();

    private Context context;

    public JsonCacheDao(Context context) {
        this.context = context;
    }

    public boolean exists(String key) {
        File cacheFile = getCacheFile(key);
        return cacheFile.exists();
    }

    /**
     * The whole file is read into one buffer sized by available(). It is decoded with the platform
     * default charset and then parsed into clazz.
     */
    public <T> T read(String key, Class<T> clazz) {
        T result = null;
        File cacheFile = getCacheFile(key);
        if (cacheFile.exists()) {
            FileInputStream fin = null;
            try {
                fin = new FileInputStream(cacheFile);
                byte[] data = new byte[fin.available()];
                fin.read(data);
                result = JSON.parseObject(new String(data), clazz);
            } catch (Exception e) {
                logger.e(e, "Reading cache file %s failed.", cacheFile);
            } finally {
                if (fin != null) {
                    try {
                        fin.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return result;
    }

    /**
     * Works like read but parses a JSON array into a list of clazz; an absent or unreadable file
     * gives null, not an empty list.
     */
    public <T> List<T> readList(String key, Class<T> clazz) {
        List<T> result = null;
        File cacheFile = getCacheFile(key);
        if (cacheFile.exists()) {
            FileInputStream fin = null;
            try {
                fin = new FileInputStream(cacheFile);
                byte[] data = new byte[fin.available()];
                fin.read(data);
                result = JSON.parseArray(new String(data), clazz);
            } catch (Exception e) {
                logger.e(e, "Reading cache file %s failed.", cacheFile);
            } finally {
                if (fin != null) {
                    try {
                        fin.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return result;
    }

    public void write(String key, Object value) {
        File cacheFile = getCacheFile(key);
        try {
            // createNewFile returns false when the file already exists, and that result is
            // ignored; only an IOException stops the write.
            cacheFile.createNewFile();
        } catch (IOException e) {
            logger.e(e, "Can not create cache file for key %s.", key);
            return;
        }

        FileOutputStream fout = null;
        try {
            // Opening the stream truncates earlier content, so the file holds only the new JSON.
            fout = new FileOutputStream(cacheFile);
            fout.write(JSON.toJSONString(value).getBytes());
            fout.flush();
        } catch (Exception e) {
            logger.e(e, "Writing cache file %s failed.", cacheFile);
        } finally {
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public void delete(String key) {
        File cacheFile = getCacheFile(key);
        cacheFile.delete();
    }

    public void clear() {
        // Only names ending in .json match, so other cache files are kept.
        File[] caches = context.getCacheDir().listFiles((dir, filename) -> isJsonFile(dir, filename));
        for (File cache : caches) {
            cache.delete();
        }
    }

    private static boolean isJsonFile(File dir, String filename) {
        return filename.endsWith(".json");
    }

    @NonNull
    private File getCacheFile(String key) {
        // A key maps to <cacheDir>/<key>.json, so the key "news" becomes news.json in the cache
        // directory.
        File cacheDir = context.getCacheDir();
        return new File(cacheDir, key + ".json");
    }

}
