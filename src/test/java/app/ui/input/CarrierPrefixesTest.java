package app.ui.input;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The prepaid screen guesses the carrier from the first three digits of the number. */
public class CarrierPrefixesTest {

    @Test
    public void aPrefixInTwoGroupsKeepsTheLaterLabel() {
        assertEquals("Jio", CarrierPrefixes.carrierByPrefix.get("700"));
        assertEquals("Airtel", CarrierPrefixes.carrierByPrefix.get("704"));
        assertEquals(null, CarrierPrefixes.carrierByPrefix.get("123"));
    }
}
