/*
 * Static settings and random source shared by all generator subclasses.
 */
package generator;

import java.util.Random;

import settings.SADFSettings;

public class Generator {
    public static SADFSettings settings;
    public static final Random random = new Random();
}
