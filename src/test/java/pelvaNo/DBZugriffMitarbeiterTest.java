/*
 * Checks that once the connection URL points to an unreachable port, sucheMitarbeiter returns null
 * and mitarbeiterliste_db returns an empty list instead of throwing.
 */
package pelvaNo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;

class DBZugriffMitarbeiterTest {

	@Test
	void ohneVerbindungFindetSucheKeinenUndDieListeIstLeer() {
		DBZugriff_Mitarbeiter zugriff = new DBZugriff_Mitarbeiter();
		// This first call still uses the working URL.
		zugriff.mitarbeiterliste_db();
		// die Datenbank ist danach nicht mehr zu erreichen
		zugriff.verbindung.mURL = "jdbc:mariadb://localhost:1/firma";
		assertNull(zugriff.sucheMitarbeiter("990001"));
		assertEquals(List.of(), zugriff.mitarbeiterliste_db());
	}
}
