/*
 * Contract for generators returning named SADF graphs, configured from a file or a settings
 * object.
 */
package generator;

import java.io.File;
import java.util.Map;

import model.app.SADF;

import settings.SADFSettings;

public interface SDFLGenerator {
    Map<String, SADF> generate();
    void updateSettings(File settingsFile);
    void updateSettings(SADFSettings settings);
}
