/*
 * Runs Startklasse.main with System.out captured and expects the printed text to equal the data
 * line of employee 1011 read from the database. The row is inserted only if absent and deleted
 * afterwards only in that case. System.out is restored in the finally block.
 */
package pelraVo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import brataVan.Mitarbeiter;
import pelvaNo.DBZugriff_Mitarbeiter;

class StartklasseTest {

	@Test
	void druecktMitarbeiter1011() {
		DBZugriff_Mitarbeiter zugriff = new DBZugriff_Mitarbeiter();
		// 1011 nur anlegen und wieder entfernen, wenn es ihn noch nicht gibt
		boolean angelegt = zugriff.erfasseMitarbeiter(new Mitarbeiter(1011, "Meier", "Hans", 3200, 250000));
		String erwartet = zugriff.sucheMitarbeiter("1011").anzeigenMitarbeiterdaten();
		PrintStream vorher = System.out;
		ByteArrayOutputStream ausgabe = new ByteArrayOutputStream();
		try {
			System.setOut(new PrintStream(ausgabe, true));
			Startklasse.main(new String[0]);
		} finally {
			System.setOut(vorher);
			if (angelegt) {
				zugriff.loescheMitarbeiter();
			}
		}
		// trim drops surrounding whitespace such as a trailing line break.
		assertEquals(erwartet, ausgabe.toString().trim());
	}
}
