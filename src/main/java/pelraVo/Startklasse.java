package pelraVo;

import pelvaNo.DBZugriff_Mitarbeiter;

import brataVan.Mitarbeiter;

public class Startklasse {
	public static void main(String[] args) {
		//erzeuge DB-Zugriff-Mitarbeiter
		DBZugriff_Mitarbeiter aktU = new DBZugriff_Mitarbeiter();
		Mitarbeiter aktM = aktU.sucheMitarbeiter("1011");

		System.out.println(aktM.anzeigenMitarbeiterdaten());
	}
}
