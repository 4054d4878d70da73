/*
 * Fetches the Mitarbeiter stored under key "1011" through DBZugriff_Mitarbeiter and prints the
 * text from anzeigenMitarbeiterdaten.
 */
package pelraVo;

import pelvaNo.DBZugriff_Mitarbeiter;

import brataVan.Mitarbeiter;

public class Startklasse {
	public static void main(String[] args) {
		//erzeuge DB-Zugriff-Mitarbeiter
		DBZugriff_Mitarbeiter aktZugriff = new DBZugriff_Mitarbeiter();
		Mitarbeiter aktM = aktZugriff.sucheMitarbeiter("1011");

		// If sucheMitarbeiter returns null, this call throws a NullPointerException.
		System.out.println(aktM.anzeigenMitarbeiterdaten());
	}
}
