/*
 * Drives the Fenster_Mitarbeiter window against the real mitarbeiter table. Each test first
 * inserts two fresh rows and builds the window on the event thread. It then fills fields, presses
 * buttons by their label and answers the option dialogs they open, and checks both the window's
 * fields and the rows read back through DBZugriff_Mitarbeiter. Private widgets are reached by
 * reflection in feld. testzeilen lists every row a test may create, so the cleanup before and
 * after each test removes them all.
 */
package pelraVo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import brataVan.Mitarbeiter;
import pelvaNo.DBVerbindung;
import pelvaNo.DBZugriff_Mitarbeiter;

// braucht eine Anzeige (xvfb-run) und die Tabelle mitarbeiter; legt nur die Zeilen 990001 und 990002 an
class FensterMitarbeiterTest {

	/**
	 * Reads and writes the table without the window, so checks do not depend on what the window
	 * shows.
	 */
	private final DBZugriff_Mitarbeiter zugriff = new DBZugriff_Mitarbeiter();
	private Fenster_Mitarbeiter fenster;
	/**
	 * Mutable because a test adds the number it creates. JUnit builds a new instance per test, so
	 * such additions do not carry over.
	 */
	private final List<Integer> testzeilen = new ArrayList<>(List.of(990001, 990002));

	@BeforeEach
	void anlegen() throws Exception {
		// Clears rows left by an aborted run first, so the inserts below do not meet existing
		// numbers.
		entferneTestzeilen();
		assertTrue(zugriff.erfasseMitarbeiter(new Mitarbeiter(990001, "Testa", "Tina", 3000, 150000)));
		assertTrue(zugriff.erfasseMitarbeiter(new Mitarbeiter(990002, "Testb", "Tom", 2500, 50000)));
		// invokeAndWait returns only after the window exists, so fenster is set when the test
		// starts.
		SwingUtilities.invokeAndWait(() -> fenster = new Fenster_Mitarbeiter());
	}

	@AfterEach
	void entfernen() throws Exception {
		SwingUtilities.invokeAndWait(() -> fenster.dispose());
		entferneTestzeilen();
	}

	// unabhaengig vom Loeschen des Programms, damit ein Fehler dort keine Zeilen fuer den naechsten Lauf hinterlaesst
	private void entferneTestzeilen() throws Exception {
		DBVerbindung verbindung = new DBVerbindung();
		verbindung.oeffneDB();
		// The list's text [990001, 990002] becomes (990001, 990002) for the IN clause. An added
		// number extends it the same way.
		verbindung.aendern("DELETE FROM mitarbeiter WHERE mitnr IN " + testzeilen.toString().replace('[', '(').replace(']', ')'));
		verbindung.schliesseDB();
	}

	@Test
	void startFuelltAuswahlUndZeigtDenErsten() {
		JComboBox<String> cbo = feld("cboMitarbeiter");
		assertTrue(eintraege(cbo).contains("990001 Testa"));
		// On start the window shows the first combo entry, whose text is number and name.
		assertEquals(cbo.getItemAt(0), fenster.txtMaNr.getText() + " " + fenster.txtName.getText());
	}

	@Test
	void auswahlZeigtMitarbeiter() throws Exception {
		JComboBox<String> cbo = feld("cboMitarbeiter");
		// Selecting on the event thread runs the window's listener before the fields are read.
		SwingUtilities.invokeAndWait(() -> cbo.setSelectedItem("990002 Testb"));
		assertFelder("990002", "Testb", "Tom", "2500.0", "50000.0");
	}

	@Test
	void suchenZeigtMitarbeiterOderMeldetKeinen() throws Exception {
		fenster.txtMaNr.setText("990001");
		// An empty list means the search opened no dialog.
		assertEquals(List.of(), klicke("Mitarbeiter suchen/anzeigen"));
		assertFelder("990001", "Testa", "Tina", "3000.0", "150000.0");

		// 990009 is never inserted, so the search finds nothing.
		fenster.txtMaNr.setText("990009");
		assertEquals(List.of("keinen Mitarbeiter gefunden"), klicke("Mitarbeiter suchen/anzeigen"));
	}

	@Test
	void anlegenNimmtNaechsteNummerUndSpeichert() throws Exception {
		int max = 0;
		for (Mitarbeiter m : zugriff.mitarbeiterliste_db()) {
			max = Math.max(max, m.getMitarbeiternummer());
		}
		// The window should offer the highest existing number plus one, for example 990003 if
		// 990002 is the highest.
		int neueNr = max + 1;
		// Added before any click, so cleanup removes the row even if a later assertion fails.
		testzeilen.add(neueNr);
		assertEquals(List.of("Mitarbeiterdaten eingeben, dann speichern"), klicke("anlegen"));
		assertEquals(Integer.toString(neueNr), fenster.txtMaNr.getText());
		assertFalse(fenster.txtMaNr.isEditable());

		// The Java literal Neu\\ is the text Neu\, which must come back unchanged from the table.
		fuelle("Neu\\", "Nina", "2800", "120000");
		assertEquals(List.of("Mitarbeiter erfasst"), klicke("speichern"));
		assertEquals(neueNr + " Neu\\, Nina\t 2800.0\t 120000.0",
				zugriff.sucheMitarbeiter(Integer.toString(neueNr)).anzeigenMitarbeiterdaten());
		assertTrue(eintraege(feld("cboMitarbeiter")).contains(neueNr + " Neu\\"));
	}

	@Test
	void speichernMeldetEingabefehlerUndVergebeneNummer() throws Exception {
		fenster.txtMaNr.setText("990003");
		// viel is not a number, so saving reports an input error and stores nothing.
		fuelle("Neu", "Nina", "viel", "120000");
		assertEquals(List.of("Eingabefehler"), klicke("speichern"));
		assertNull(zugriff.sucheMitarbeiter("990003"));

		// 990001 already exists, so the insert is refused and the old name stays.
		fenster.txtMaNr.setText("990001");
		fuelle("Neu", "Nina", "2800", "120000");
		assertEquals(List.of("Mitarbeiter nicht erfasst"), klicke("speichern"));
		assertEquals("Testa", zugriff.sucheMitarbeiter("990001").getName());
	}

	@Test
	void aendernSpeichertGezeigtenMitarbeiter() throws Exception {
		zeige("990001");
		fuelle("Anders", "Tina", "3100", "160000");
		assertEquals(List.of("Datensatz geändert!"), klicke("Änderungen speichern"));
		assertEquals("990001 Anders, Tina\t 3100.0\t 160000.0", zugriff.sucheMitarbeiter("990001").anzeigenMitarbeiterdaten());

		// After a failed search no employee is shown, so saving changes reports an input error.
		zeige("990009");
		assertEquals(List.of("Eingabefehler"), klicke("Änderungen speichern"));
	}

	@Test
	void loeschenNachJa() throws Exception {
		zeige("990001");
		// YES answers the confirmation, and the following message is closed with the default OK.
		assertEquals(List.of("Wirklich löschen?", "Mitarbeiter gelöscht!!"), klicke("Mitarbeiter löschen", JOptionPane.YES_OPTION));
		assertNull(zugriff.sucheMitarbeiter("990001"));
		assertFelder("", "", "", "", "");
		assertFalse(eintraege(feld("cboMitarbeiter")).contains("990001 Testa"));
	}

	@Test
	void loeschenNachNeinLoeschtNichts() throws Exception {
		zeige("990001");
		// After NO only the confirmation appears and the row stays.
		assertEquals(List.of("Wirklich löschen?"), klicke("Mitarbeiter löschen", JOptionPane.NO_OPTION));
		assertEquals("Testa", zugriff.sucheMitarbeiter("990001").getName());
	}

	@Test
	void alleMitarbeiterMitGehaltssumme() throws Exception {
		klicke("alle Mitarbeiter");
		JTextArea liste = feld("txtrAllemitarbeiter");
		assertTrue(liste.isVisible());
		assertTrue(liste.getText().startsWith("MitNr Name, Vorname\tGehalt\tUmsatz\n---"));
		assertTrue(liste.getText().contains("\n990001 Testa, Tina\t 3000.0\t 150000.0\n"));
		// The total comes from the database, so other rows in the table do not break the check.
		assertTrue(liste.getText().endsWith("\nGehaltssumme: " + zugriff.summeGehalt()));
	}

	@Test
	void aendernUndLoeschenNachAlleMitarbeiterTreffenDenGezeigten() throws Exception {
		// Showing the full list in between must not change which employee is changed or deleted;
		// 990002 must stay untouched.
		zeige("990001");
		klicke("alle Mitarbeiter");
		fuelle("Anders", "Tina", "3000", "150000");
		assertEquals(List.of("Datensatz geändert!"), klicke("Änderungen speichern"));
		assertEquals("Anders", zugriff.sucheMitarbeiter("990001").getName());
		assertEquals("Testb", zugriff.sucheMitarbeiter("990002").getName());

		klicke("alle Mitarbeiter");
		klicke("Mitarbeiter löschen", JOptionPane.YES_OPTION);
		assertNull(zugriff.sucheMitarbeiter("990001"));
		assertEquals("Testb", zugriff.sucheMitarbeiter("990002").getName());
	}

	@Test
	void leerenLeertFelderVerbirgtListeUndGibtNummerFrei() throws Exception {
		// anlegen locks the number field, and leeren must unlock it again.
		klicke("anlegen");
		klicke("alle Mitarbeiter");
		klicke("Felder leeren");
		assertFelder("", "", "", "", "");
		assertFalse(((JTextArea) feld("txtrAllemitarbeiter")).isVisible());
		assertTrue(fenster.txtMaNr.isEditable());
	}

	private void zeige(String pNr) throws Exception {
		fenster.txtMaNr.setText(pNr);
		klicke("Mitarbeiter suchen/anzeigen");
	}

	private void fuelle(String pName, String pVorname, String pGehalt, String pUmsatz) {
		fenster.txtName.setText(pName);
		fenster.txtVorname.setText(pVorname);
		((JTextField) feld("txtGehalt")).setText(pGehalt);
		((JTextField) feld("txtUmsatz")).setText(pUmsatz);
	}

	/**
	 * All five fields are compared as one list, so a failure shows every value at once.
	 */
	private void assertFelder(String pNr, String pName, String pVorname, String pGehalt, String pUmsatz) {
		assertEquals(List.of(pNr, pName, pVorname, pGehalt, pUmsatz), List.of(fenster.txtMaNr.getText(), fenster.txtName.getText(),
				fenster.txtVorname.getText(), ((JTextField) feld("txtGehalt")).getText(), ((JTextField) feld("txtUmsatz")).getText()));
	}

	private static List<String> eintraege(JComboBox<String> pCbo) {
		List<String> eintraege = new ArrayList<>();
		for (int i = 0; i < pCbo.getItemCount(); i++) {
			eintraege.add(pCbo.getItemAt(i));
		}
		return eintraege;
	}

	@SuppressWarnings("unchecked")
	private <T> T feld(String pName) {
		try {
			java.lang.reflect.Field feld = Fenster_Mitarbeiter.class.getDeclaredField(pName);
			feld.setAccessible(true);
			return (T) feld.get(fenster);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	// drueckt den Knopf abseits des Event-Threads, wie ein Benutzer, und beantwortet jeden Dialog,
	// den er oeffnet, der Reihe nach mit pAntworten (sonst OK); gibt die Meldungen der Dialoge zurueck
	private List<String> klicke(String pText, int... pAntworten) throws Exception {
		// A label that matches no button leaves knopf null, and the method reference below then
		// throws a NullPointerException.
		JButton knopf = null;
		for (Component c : fenster.getContentPane().getComponents()) {
			if (c instanceof JButton && pText.equals(((JButton) c).getText())) {
				knopf = (JButton) c;
			}
		}
		// The thread stays alive while a modal dialog blocks it, which lets this loop see and
		// answer each dialog.
		Thread klick = new Thread(knopf::doClick);
		klick.start();
		List<String> meldungen = new ArrayList<>();
		long ende = System.currentTimeMillis() + 10000;
		while (klick.isAlive() && System.currentTimeMillis() < ende) {
			JOptionPane dialog = offenerDialog();
			if (dialog != null) {
				meldungen.add(String.valueOf(dialog.getMessage()));
				// With one answer YES_OPTION, the first dialog gets YES and every later one gets
				// OK.
				int antwort = meldungen.size() <= pAntworten.length ? pAntworten[meldungen.size() - 1] : JOptionPane.OK_OPTION;
				// erst wenn show() fertig ist, steht sein COMPONENT_SHOWN, das den Wert zuruecksetzt, vor der Antwort
				synchronized (dialog.getTreeLock()) {
				}
				// Setting the value on the event thread closes the dialog and becomes the result
				// of the waiting show call.
				SwingUtilities.invokeAndWait(() -> dialog.setValue(antwort));
			}
			Thread.sleep(20);
		}
		// Fails when the click still blocks after ten seconds, for example on an unexpected extra
		// dialog.
		assertFalse(klick.isAlive(), "Klick auf " + pText + " endet nicht");
		// Waits until events queued by the click have run, so the fields are final before the
		// assertions.
		SwingUtilities.invokeAndWait(() -> { });
		return meldungen;
	}

	private static JOptionPane offenerDialog() {
		for (Window w : Window.getWindows()) {
			// Picks the first showing dialog whose content starts with a JOptionPane; that is the
			// pane an option dialog holds.
			if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
				return (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
			}
		}
		return null;
	}
}
