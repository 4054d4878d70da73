package pelvaNo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DBVerbindung 
{
	
	private Connection mVerbindung;
	String mURL = "jdbc:mariadb://localhost:3306/firma";
	
	public void oeffneDB() {
		try {
			mVerbindung = DriverManager.getConnection(mURL, "root", "");
		} catch (SQLException e) {
			System.out.println(e);
		}
	}
	
	public ResultSet lesen(String pSQL) {
		try {
			return mVerbindung.createStatement().executeQuery(pSQL);
		} catch (SQLException e) {
			System.out.println(e);
			return null;
		}
	}
	
	// wirft den Fehler weiter, damit der Aufrufer mOK = false setzen kann
	public void aendern(String pSQL) throws SQLException {
		mVerbindung.createStatement().executeUpdate(pSQL);
	}
	
	public void schliesseDB() {
		try {
			mVerbindung.close();
		} catch (SQLException e) {
			System.out.println(e);
		}
	}
	
}
