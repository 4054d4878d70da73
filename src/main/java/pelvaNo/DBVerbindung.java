package pelvaNo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DBVerbindung 
{
	
	private Connection mVerbindung;
	String mURL = "jdbc:mariadb://localhost:3306/firma";
	
	public void oeffneDB() {
		try {
			// On failure the message is only printed and mVerbindung keeps its old value, so the
			// next statement on it fails.
			mVerbindung = DriverManager.getConnection(mURL, "root", "");
		} catch (SQLException e) {
			System.out.println(e);
		}
	}
	
	// wirft den Fehler weiter, damit der Aufrufer ihn abfangen kann
	public ResultSet lesen(String pSQL, Object... pWerte) throws SQLException {
		// The ResultSet lives on the open connection; read it before schliesseDB.
		return befehl(pSQL, pWerte).executeQuery();
	}
	
	// wirft den Fehler weiter, damit der Aufrufer mOK = false setzen kann
	public void aendern(String pSQL, Object... pWerte) throws SQLException {
		befehl(pSQL, pWerte).executeUpdate();
	}
	
	// die Werte gehen als Parameter fuer die ? in pSQL, nicht als Text in den Befehl
	private PreparedStatement befehl(String pSQL, Object[] pWerte) throws SQLException {
		PreparedStatement befehl = mVerbindung.prepareStatement(pSQL);
		for (int i = 0; i < pWerte.length; i++) {
			// JDBC parameters count from 1, so pWerte[0] fills the first ?.
			befehl.setObject(i + 1, pWerte[i]);
		}
		return befehl;
	}
	
	public void schliesseDB() {
		try {
			mVerbindung.close();
		} catch (SQLException e) {
			System.out.println(e);
		}
	}
	
}
