package pelvaNo;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import brataVan.Mitarbeiter;

public class DBZugriff_Mitarbeiter 
{
	
	private Mitarbeiter meinMitarbeiter;
	String mSQL;
	boolean mOK = true;
	DBVerbindung verbindung = new DBVerbindung();
	
	// verdoppelt Hochkommas, damit Texte das SQL-Literal nicht beenden koennen
	private static String maskiere(String wert) {
		if (wert == null) {
			return null;
		}
		return wert.replace("'", "''");
	}

	public boolean erfasseMitarbeiter(Mitarbeiter neuerMitarbeiter) {
		
		try {
			 mSQL = "INSERT INTO mitarbeiter (mitnr, name, vorname, gehalt, umsatz) ";
			 mSQL += "VALUES ('"+ neuerMitarbeiter.getMitarbeiternummer() + "','" ;
			 mSQL += maskiere(neuerMitarbeiter.getName()) + "','" + maskiere(neuerMitarbeiter.getVorname()) + "','" ;  
			 mSQL += neuerMitarbeiter.getGehalt() + "','" + neuerMitarbeiter.getUmsatz() + "')" ; 
			 System.out.println("hier");
			 verbindung.oeffneDB();
			 verbindung.aendern(mSQL);
			 verbindung.schliesseDB();
			 mOK = true;
		} catch (Exception e) {
			mOK = false;
			System.out.println(e);
		}

		return mOK;
	}
	
	public boolean aendereMitarbeiter() {
		
		try {
			 mSQL = "UPDATE mitarbeiter SET name = '" + maskiere(meinMitarbeiter.getName());
			 mSQL += "',vorname = '"+ maskiere(meinMitarbeiter.getVorname())+ "',gehalt = '";
			 mSQL += meinMitarbeiter.getGehalt()+ "', umsatz = '" + meinMitarbeiter.getUmsatz();
			 mSQL += "' WHERE mitNr = '"+meinMitarbeiter.getMitarbeiternummer()+"';";
			 //OHNE WHERE wird ALLE Daten geaendert

			 verbindung.oeffneDB();
			 verbindung.aendern(mSQL);
			 verbindung.schliesseDB();
			 mOK = true;
		} catch (Exception e) {
			mOK = false;
		}

		return mOK;
	}
	
	public boolean loescheMitarbeiter() {

		try {
			 mSQL = "DELETE FROM mitarbeiter WHERE mitNr = '"+meinMitarbeiter.getMitarbeiternummer()+"';";

			verbindung.oeffneDB();
			verbindung.aendern(mSQL);;
			verbindung.schliesseDB();
			mOK = true;
		} catch (Exception e) {
			mOK = false;
		}

		return mOK;

	}
	
	public Mitarbeiter sucheMitarbeiter(String pMitnr) {
		
		meinMitarbeiter= new Mitarbeiter();
		verbindung.oeffneDB();
		mSQL = "SELECT * FROM mitarbeiter ";
		mSQL += "WHERE mitNr = '" + maskiere(pMitnr) + "';";
	
		ResultSet rsM = verbindung.lesen(mSQL);
		
		try {
			rsM.next();		
			//anhand des Spaltennamen
			meinMitarbeiter.setMitarbeiternummer(rsM.getInt("mitNr"));
			meinMitarbeiter.setName(rsM.getString("name"));
			meinMitarbeiter.setVorname(rsM.getString("vorname"));
			meinMitarbeiter.setGehalt(rsM.getDouble("gehalt"));
			meinMitarbeiter.setUmsatz(rsM.getDouble("umsatz"));
		} catch (SQLException err) {
			meinMitarbeiter = null;
		}

		verbindung.schliesseDB();

		return meinMitarbeiter;
	}
	
	public String alleMitarbeiter() {

		String alle = "";
		
		try {
			ArrayList<Mitarbeiter> mitarbeiterliste = mitarbeiterliste_db();
			
			for(int i=0;i<mitarbeiterliste.size();i++)
			{
				alle += mitarbeiterliste.get(i).anzeigenMitarbeiterdaten() + "\n";
			}
		} catch (Exception e) {
			alle = "keine Daten";
		}
		
		return alle;
		
	}
	
	public double summeGehalt() { 
		
		ArrayList<Mitarbeiter> mitarbeiterliste = mitarbeiterliste_db();
		 
		double summe = 0.0;
		
		for(int i=0;i<mitarbeiterliste.size();i++)
		{
			summe += mitarbeiterliste.get(i).gehaltssumme();
		}
		
		return summe;
	}
	
	public ArrayList<Mitarbeiter> mitarbeiterliste_db() {
		ArrayList<Mitarbeiter> mitarbeiterliste = new ArrayList<Mitarbeiter>();
		
		verbindung.oeffneDB();
		mSQL = "SELECT * FROM mitarbeiter";
		ResultSet rsM = verbindung.lesen(mSQL);
		
		try {
			while(rsM.next())
			{
				// lokal, damit das Feld meinMitarbeiter fuer aendere/loesche bleibt
				Mitarbeiter meinMitarbeiter = new Mitarbeiter();
				
				meinMitarbeiter.setMitarbeiternummer(rsM.getInt("mitNr"));
				meinMitarbeiter.setName(rsM.getString("name"));
				meinMitarbeiter.setVorname(rsM.getString("vorname"));
				meinMitarbeiter.setGehalt(rsM.getDouble("gehalt"));
				meinMitarbeiter.setUmsatz(rsM.getDouble("umsatz"));
				
				mitarbeiterliste.add(meinMitarbeiter);
				
			}
		} 
		catch (SQLException e) {
			e.printStackTrace();
		}
		verbindung.schliesseDB();
		return mitarbeiterliste;
	}

	
}
