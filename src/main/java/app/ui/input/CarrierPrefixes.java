package app.ui.input;

import java.util.HashMap;

/**
 * Maps three-digit number prefixes to carrier labels held as strings.
 */
public abstract class CarrierPrefixes {

    public static final HashMap carrierByPrefix = new HashMap();

    static {
        String[] jioPrefixes = new String[]{
                "700", "701", "702", "703", "704", "705", "706",
                "707", "708", "709", "892", "893", "894", "895", "896",
                "730", "731"
        };
        // Groups are put in order, so a prefix listed in two groups keeps the later label; 704 to
        // 708 end with the second group's.
        for (String prefix : jioPrefixes) {
            carrierByPrefix.put(prefix, "Jio");
        }


        String[] airtelPrefixes = new String[]{
                "981", "982", "983", "984", "985", "986", "987", "988", "989",
                "704", "705", "706", "707", "708"
        };
        for (String prefix : airtelPrefixes) {
            carrierByPrefix.put(prefix, "Airtel");
        }


        String[] viPrefixes = new String[]{
                "790", "791", "792", "793", "794", "970", "971", "972", "973"
        };
        for (String prefix : viPrefixes) {
            carrierByPrefix.put(prefix, "Vi");
        }


        String[] bsnlPrefixes = new String[]{
                "940", "941", "942", "880", "881", "882"
        };
        for (String prefix : bsnlPrefixes) {
            carrierByPrefix.put(prefix, "BSNL");
        }


    }


}
