// Server stand-in: start-up endpoints (ui/activity/SplashActivity, MainRecommendActivity):
// /common/getAndroidVersion {value}, /resource/getTip (TipVO), and /image/NAME placeholder images.
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

import stubs.server.StandInServer.Fail;

/**
 * Answers the start-up routes from the store's common, tips and images sections. tip returns the
 * first tip of the asked controllerType that is not stopped and, for type 1, not already answered
 * or shown enough. image paints a single-colour PNG of the configured size.
 */
final class CommonEndpoints {
  static void register(StandInServer s) {
    s.route("/common/getAndroidVersion", CommonEndpoints::androidVersion);
    s.route("/resource/getTip", CommonEndpoints::tip);
    s.route("/image/", CommonEndpoints::image);
  }

  /** The lowest versionCode still served; MainActivity asks older apps to update. */
  static Object androidVersion(Call c) {
    JSONObject r = new JSONObject();
    r.put("value", c.store.section("common").getString("minAndroidVersion"));
    return r;
  }

  /**
   * The running tip of a controllerType (1 = dialog on the home tab, 2 = splash advertisement).
   * A dialog tip the member answered ("1" or "3" in userSetting) or saw showTimes times is not
   * sent again. No tip: a result without operationId.
   */
  static Object tip(Call c) {
    int controllerType = c.intParam("controllerType", 1);
    String lastId = c.param("operationId", "");
    boolean answered = Arrays.asList("1", "3").contains(c.param("userSetting", ""));
    int shown = c.intParam("showCount", 0);
    JSONObject r = new JSONObject(true);
    for (JSONObject t : c.store.findAll("tips", "controllerType", controllerType)) {
      boolean done = t.getString("operationId").equals(lastId)
          && (answered || shown >= t.getIntValue("showTimes"));
      if (!t.getBooleanValue("stopped") && (controllerType != 1 || !done)) {
        r.putAll(t);
        r.remove("showTimes");
        if (controllerType == 2) { // the splash fetches its image by plain java.net.URL: from this server
          r.put("content", r.getString("content").replaceFirst("^https?://[^/]+", c.server.url()));
        }
        break;
      }
    }
    r.put("currentPullTime", StandInServer.now());
    return r;
  }

  /** A plain PNG for an image named in the "images" section ({width, height, color}). */
  static Object image(Call c) throws Exception {
    JSONObject spec = c.store.section("images").getJSONObject(c.path.substring("/image/".length()));
    if (spec == null) {
      throw new Fail(404, "no image " + c.path);
    }
    BufferedImage img = new BufferedImage(spec.getIntValue("width"), spec.getIntValue("height"),
        BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    g.setColor(Color.decode(spec.getString("color")));
    g.fillRect(0, 0, img.getWidth(), img.getHeight());
    g.dispose();
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(img, "png", png);
    c.responseType = "image/png";
    return png.toByteArray();
  }
}
