/*
 * Checks the pay arithmetic of Mitarbeiter: a 3000 salary gives 36000 a year. Bonus steps are 0 at
 * 99999, 5000 at 100000, 25000 at 500000 and 60000 at 600000. A rate set through setPraemiensatz
 * also changes the bonus of objects created before the call.
 */
package brataVan;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MitarbeiterTest {

	@Test
	void jahresgehaltIstZwoelfMonatsgehaelter() {
		assertEquals(36000.0, new Mitarbeiter(1, "Meier", "Hans", 3000, 0).berechneJahresgehalt());
	}

	@Test
	void jahrespraemieNachUmsatzstufen() {
		assertEquals(0.0, new Mitarbeiter(1, "Meier", "Hans", 3000, 99999).berechneJahrespraemie());
		assertEquals(5000.0, new Mitarbeiter(1, "Meier", "Hans", 3000, 100000).berechneJahrespraemie());
		assertEquals(25000.0, new Mitarbeiter(1, "Meier", "Hans", 3000, 500000).berechneJahrespraemie());
		assertEquals(60000.0, new Mitarbeiter(1, "Meier", "Hans", 3000, 600000).berechneJahrespraemie());
	}

	@Test
	void praemiensatzGiltFuerAlle() {
		Mitarbeiter alt = new Mitarbeiter(1, "Meier", "Hans", 3000, 200000);
		// The rate is static, so alt, built at the old rate, still yields 10 percent of 200000,
		// which is 20000.
		Mitarbeiter.setPraemiensatz(10);
		try {
			assertEquals(20000.0, alt.berechneJahrespraemie());
			assertEquals(20000.0, new Mitarbeiter(2, "Schulz", "Anna", 3000, 200000).berechneJahrespraemie());
		} finally {
			// Restores 5, the rate the other bonus test expects, even when an assertion fails.
			Mitarbeiter.setPraemiensatz(5);
		}
	}
}
