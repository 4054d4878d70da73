/*
 * Stores, changes, deletes and reads rows of the mitarbeiter table through a DBVerbindung that
 * each method opens before its statement and closes afterwards. sucheMitarbeiter loads one
 * employee into the shared field meinMitarbeiter, and aendereMitarbeiter and loescheMitarbeiter
 * then work on that field, so a search must come first. mitarbeiterliste_db reads every row into a
 * new list, which alleMitarbeiter and summeGehalt reuse. The write methods report success through
 * the shared flag mOK.
 */
package pelvaNo;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import brataVan.Mitarbeiter;

public class DBZugriff_Mitarbeiter 
{
	
	/**
	 * Set only by sucheMitarbeiter; while it is null, aendere and loesche fail inside their try
	 * and return false.
	 */
	private Mitarbeiter meinMitarbeiter;
	String mSQL;
	boolean mOK = true;
	DBVerbindung verbindung = new DBVerbindung();
	
	public boolean erfasseMitarbeiter(Mitarbeiter neuerMitarbeiter) {
		
		try {
			 mSQL = "INSERT INTO mitarbeiter (mitnr, name, vorname, gehalt, umsatz) ";
			 mSQL += "VALUES (?, ?, ?, ?, ?)" ; 
			 System.out.println("hier");
			 verbindung.oeffneDB();
			 // Arguments follow the order of the five placeholders.
			 verbindung.aendern(mSQL, neuerMitarbeiter.getMitarbeiternummer(), neuerMitarbeiter.getName(),
					 neuerMitarbeiter.getVorname(), neuerMitarbeiter.getGehalt(), neuerMitarbeiter.getUmsatz());
			 verbindung.schliesseDB();
			 mOK = true;
		} catch (Exception e) {
			verbindung.schliesseDB();
			mOK = false;
			System.out.println(e);
		}

		return mOK;
	}
	
	public boolean aendereMitarbeiter() {
		
		try {
			 mSQL = "UPDATE mitarbeiter SET name = ?, vorname = ?, gehalt = ?, umsatz = ?";
			 mSQL += " WHERE mitNr = ?;";
			 //OHNE WHERE wird ALLE Daten geaendert

			 verbindung.oeffneDB();
			 // The number comes last because the WHERE placeholder follows the four SET
			 // placeholders.
			 verbindung.aendern(mSQL, meinMitarbeiter.getName(), meinMitarbeiter.getVorname(),
					 meinMitarbeiter.getGehalt(), meinMitarbeiter.getUmsatz(), meinMitarbeiter.getMitarbeiternummer());
			 verbindung.schliesseDB();
			 mOK = true;
		} catch (Exception e) {
			// The connection is closed on failure as well, so the next call can open it again.
			verbindung.schliesseDB();
			mOK = false;
		}

		return mOK;
	}
	
	public boolean loescheMitarbeiter() {

		try {
			 mSQL = "DELETE FROM mitarbeiter WHERE mitNr = ?;";

			verbindung.oeffneDB();
			verbindung.aendern(mSQL, meinMitarbeiter.getMitarbeiternummer());
			verbindung.schliesseDB();
			mOK = true;
		} catch (Exception e) {
			verbindung.schliesseDB();
			mOK = false;
		}

		return mOK;

	}
	
	public Mitarbeiter sucheMitarbeiter(String pMitnr) {
		
		meinMitarbeiter= new Mitarbeiter();
		verbindung.oeffneDB();
		mSQL = "SELECT * FROM mitarbeiter ";
		mSQL += "WHERE mitNr = ?;";
	
		try {
			ResultSet rsM = verbindung.lesen(mSQL, pMitnr);
			// The result of next() is not checked; the getters below read the current row by
			// column name.
			rsM.next();		
			//anhand des Spaltennamen
			meinMitarbeiter.setMitarbeiternummer(rsM.getInt("mitNr"));
			meinMitarbeiter.setName(rsM.getString("name"));
			meinMitarbeiter.setVorname(rsM.getString("vorname"));
			meinMitarbeiter.setGehalt(rsM.getDouble("gehalt"));
			meinMitarbeiter.setUmsatz(rsM.getDouble("umsatz"));
		} catch (SQLException err) {
			// Clears the field as well, so a later change or delete on this object returns false.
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
				// Builds one line per employee; an empty table gives an empty string.
				alle += mitarbeiterliste.get(i).anzeigenMitarbeiterdaten() + "\n";
			}
		} catch (Exception e) {
			// Any failure replaces text already built.
			alle = "keine Daten";
		}
		
		return alle;
		
	}
	
	public double summeGehalt() { 
		
		ArrayList<Mitarbeiter> mitarbeiterliste = mitarbeiterliste_db();
		 
		double summe = 0.0;
		
		for(int i=0;i<mitarbeiterliste.size();i++)
		{
			// Adds each employee's gehaltssumme, e.g. 1000.0 and 2000.0 give 3000.0; an empty
			// table gives 0.0.
			summe += mitarbeiterliste.get(i).gehaltssumme();
		}
		
		return summe;
	}
	
	public ArrayList<Mitarbeiter> mitarbeiterliste_db() {
		ArrayList<Mitarbeiter> mitarbeiterliste = new ArrayList<Mitarbeiter>();
		
		verbindung.oeffneDB();
		mSQL = "SELECT * FROM mitarbeiter";
		
		try {
			ResultSet rsM = verbindung.lesen(mSQL);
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
			// The error is only printed, so the rows read so far are returned, possibly none.
			e.printStackTrace();
		}
		// Closed only after the loop, since the rows are read from the open connection.
		verbindung.schliesseDB();
		return mitarbeiterliste;
	}

	
}
