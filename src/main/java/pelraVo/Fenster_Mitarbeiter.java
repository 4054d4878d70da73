/*
 * Swing window for looking up, creating, changing and deleting employee records through a
 * DBZugriff_Mitarbeiter instance, with every widget placed by absolute coordinates. Buttons and
 * the combo box call handler methods that read the text fields, call the database object and
 * report each outcome in a dialog. The shared state is aktuellerMitarbeiter, the record last
 * loaded by a search or a combo choice, which the change button edits, plus mitarbeiterliste,
 * which is reloaded from the database before each use. Refilling the combo moves its selection,
 * which fires auswahlCombo and loads that employee into the fields, so the combo is filled only
 * after every widget it touches exists.
 */
package pelraVo;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import pelvaNo.DBZugriff_Mitarbeiter;

import brataVan.Mitarbeiter;

public class Fenster_Mitarbeiter extends JFrame {
	private static final long serialVersionUID = 1L;
	private JPanel contentPane;
	public final JLabel lblHead = new JLabel("Mitarbeiterdaten verwalten");
	public final JLabel lblMaNr = new JLabel("Mitarbeiternr. eingeben");
	public final JLabel lblName = new JLabel("Name");
	public final JLabel lblVorname = new JLabel("Vorname");
	public final JTextField txtName = new JTextField();
	public final JTextField txtVorname = new JTextField();
	public final JTextField txtMaNr = new JTextField();
	public final JButton btLeeren = new JButton("Felder leeren");
	public final JButton btZeigen = new JButton("Mitarbeiter suchen/anzeigen");
	public final JButton btNeu = new JButton("speichern");
	private JTextField txtGehalt;
	private JTextField txtUmsatz;
	/**
	 * Set by suchenMitarbeiter or auswahlCombo and read by anzeigenMitarbeiterdaten;
	 * aendernMitarbeiter writes the field values into this same object, so it stays null until a
	 * search or combo selection has set it.
	 */
	private Mitarbeiter aktuellerMitarbeiter;
	private JTextArea txtrAllemitarbeiter;
	private JComboBox<String> cboMitarbeiter;
	/**
	 * Reloaded from mitarbeiterliste_db by each method that reads it; its order is what ties combo
	 * positions to records.
	 */
	private ArrayList<Mitarbeiter> mitarbeiterliste;

	DecimalFormat form1 = new DecimalFormat("####.00 €");
	private DBZugriff_Mitarbeiter aktuellerZugriff = new DBZugriff_Mitarbeiter();
	
	private final JButton btnAlle = new JButton("alle Mitarbeiter");
	private final JScrollPane scrollPane = new JScrollPane();
	private final JButton btnAnlegen = new JButton("anlegen");
	private final JLabel lblAnzeigen = new JLabel("ausw\u00E4hlen");

	/**
	 * Launch the application.
	 */

	public static void main(String[] args) {
		// Builds and shows the frame on the Swing event thread; construction errors are only
		// printed.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Fenster_Mitarbeiter frame = new Fenster_Mitarbeiter();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 * 
	 */
	public Fenster_Mitarbeiter() {

		// Fenster bau
		setTitle("projekt_MitarbeiterGUI_2_erweitert");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 580, 322);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With no layout manager, each component below needs explicit setBounds, because a
		// component without bounds has zero size and does not show.
		contentPane.setLayout(null);

		lblHead.setFont(new Font("Tahoma", Font.BOLD, 14));
		lblHead.setBounds(23, 11, 284, 26);
		contentPane.add(lblHead);

		// label Mitarbeitername
		lblName.setBounds(23, 85, 75, 20);

		contentPane.add(lblName);
		lblVorname.setBounds(191, 85, 53, 20);

		contentPane.add(lblVorname);
		lblMaNr.setBounds(23, 54, 151, 20);

		contentPane.add(lblMaNr);
		// Initial texts are placeholders that Integer.parseInt and Double.parseDouble would reject
		// with Eingabefehler, unless the combo fill replaces them with a real employee first.
		txtMaNr.setText("maNr");
		txtMaNr.setBounds(200, 54, 54, 20);
		txtMaNr.setColumns(10);

		txtVorname.setText("vorname");
		txtVorname.setBounds(254, 85, 90, 20);
		txtVorname.setColumns(10);

		txtName.setText("name");
		txtName.setBounds(64, 85, 110, 20);
		txtName.setColumns(10);

		contentPane.add(txtMaNr);
		contentPane.add(txtName);
		contentPane.add(txtVorname);

		// button Felder leeren
		btLeeren.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				leeren();
			}
		});
		btLeeren.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				leeren();
			}
		});
		btLeeren.setBounds(354, 15, 200, 23);
		contentPane.add(btLeeren);

		// button neu
		btNeu.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				anlegenMitarbeiter();
			}
		});
		btNeu.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
			}
		});
		btNeu.setBounds(446, 66, 109, 23);
		contentPane.add(btNeu);

		txtGehalt = new JTextField();
		txtGehalt.setText("gehalt");
		txtGehalt.setBounds(64, 116, 111, 20);
		contentPane.add(txtGehalt);
		txtGehalt.setColumns(10);

		txtUmsatz = new JTextField();
		txtUmsatz.setText("umsatz");
		txtUmsatz.setBounds(254, 116, 90, 20);
		contentPane.add(txtUmsatz);
		txtUmsatz.setColumns(10);

		JLabel lblGehalt = new JLabel("Gehalt");
		lblGehalt.setBounds(23, 115, 46, 20);
		contentPane.add(lblGehalt);

		JLabel lblUmsatz = new JLabel("Umsatz");
		lblUmsatz.setBounds(191, 115, 46, 20);
		contentPane.add(lblUmsatz);

		// button Löschen
		JButton btnLoeschen = new JButton("Mitarbeiter löschen");
		btnLoeschen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				loeschenMitarbeiter();
			}
		});
		btnLoeschen.setBounds(354, 143, 200, 23);
		contentPane.add(btnLoeschen);

		// button Aendern
		JButton btnAendern = new JButton("Änderungen speichern");
		btnAendern.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				aendernMitarbeiter();
			}
		});
		btnAendern.setBounds(354, 119, 200, 23);
		contentPane.add(btnAendern);

		// button Beenden
		JButton btnEnde = new JButton("Ende");
		btnEnde.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.exit(0);
			}
		});
		btnEnde.setBounds(465, 230, 89, 23);
		contentPane.add(btnEnde);

		
		
		
		
		btnAlle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// leeren hides the list area, so it is made visible again before the listing is
				// appended.
				txtrAllemitarbeiter.setVisible(true);
				scrollPane.setVisible(true);
				alleMitarbeiter();
			}
		});
		btnAlle.setBounds(354, 166, 200, 23);
		contentPane.add(btnAlle);

		btZeigen.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent event)
				{
				suchenMitarbeiter();
				}
			});
		btZeigen.setBounds(354, 190, 200, 23);
		contentPane.add(btZeigen);

		scrollPane.setBounds(23, 164, 325, 84);
		contentPane.add(scrollPane);

		txtrAllemitarbeiter = new JTextArea();
		scrollPane.setViewportView(txtrAllemitarbeiter);
		txtrAllemitarbeiter.setText("alleMitarbeiter");

		cboMitarbeiter = new JComboBox<String>();
		cboMitarbeiter.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				auswahlCombo();
			}
		});
		// Must come after txtGehalt, txtUmsatz, txtrAllemitarbeiter and scrollPane are created,
		// because the selection this sets runs auswahlCombo and then leeren, which uses all of
		// them.
		inhaltcboMitarbeiter();
		cboMitarbeiter.setBounds(446, 92, 108, 23);
		contentPane.add(cboMitarbeiter);

		// anlegen only proposes the next free number and locks it; the record is stored later
		// through btNeu.
		btnAnlegen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				nextNumber();
			}
		});
		btnAnlegen.setBounds(354, 66, 90, 23);
		contentPane.add(btnAnlegen);

		JLabel lblNeuenMitarbeiterAnlegen = new JLabel("Mitarbeiter:");
		lblNeuenMitarbeiterAnlegen.setFont(new Font("Arial", Font.BOLD, 11));
		lblNeuenMitarbeiterAnlegen.setBounds(354, 49, 200, 22);
		contentPane.add(lblNeuenMitarbeiterAnlegen);

		lblAnzeigen.setHorizontalAlignment(SwingConstants.CENTER);
		lblAnzeigen.setFont(new Font("Tahoma", Font.BOLD, 11));
		lblAnzeigen.setBounds(354, 92, 82, 23);
		contentPane.add(lblAnzeigen);

	}
	/**
	 * Empties all inputs and the listing, hides the list area and unlocks the number field that
	 * nextNumber locked; anzeigenMitarbeiterdaten, nextNumber and a successful delete all start
	 * from this state.
	 */
	public void leeren()// remove text
	{
		txtMaNr.setText("");
		txtName.setText("");
		txtVorname.setText("");
		txtGehalt.setText("");
		txtUmsatz.setText("");
		txtrAllemitarbeiter.setVisible(false);
		scrollPane.setVisible(false);
		txtMaNr.setEditable(true);
		txtMaNr.requestFocus();
		txtrAllemitarbeiter.setText("");
		

	}
	
	
	
	
	public void suchenMitarbeiter()
	{
		// The raw field text is passed as the number, for example "12", and a null result is
		// treated as not found.
		aktuellerMitarbeiter = aktuellerZugriff.sucheMitarbeiter(txtMaNr.getText());
		if(aktuellerMitarbeiter==null) // ist der Mitarbeiter nicht vorhanden
			JOptionPane.showMessageDialog(null, "keinen Mitarbeiter gefunden");
		else
			anzeigenMitarbeiterdaten(); // Anzeigen der Mitarbeiterdaten
	}
	
	private void anzeigenMitarbeiterdaten() {	
		
		// Clears first, which also hides the list area and makes the number field editable again.
		leeren();
		txtMaNr.setText(Integer.toString(aktuellerMitarbeiter.getMitarbeiternummer()));
		txtName.setText(aktuellerMitarbeiter.getName());
		txtVorname.setText(aktuellerMitarbeiter.getVorname());
		// Double.toString renders 2500 as "2500.0", which Double.parseDouble reads back unchanged
		// when the record is saved.
		txtGehalt.setText(Double.toString(aktuellerMitarbeiter.getGehalt()));
		txtUmsatz.setText(Double.toString(aktuellerMitarbeiter.getUmsatz()));
	}
	
	
	
	
	private void anlegenMitarbeiter() {
		Mitarbeiter neuerMitarbeiter = new Mitarbeiter();
		try {
			// Any parse failure, for example an empty field or "maNr", jumps to the catch before
			// the database is called.
			neuerMitarbeiter.setMitarbeiternummer(Integer.parseInt(txtMaNr.getText()));
			neuerMitarbeiter.setName(txtName.getText());
			neuerMitarbeiter.setVorname(txtVorname.getText());
			neuerMitarbeiter.setGehalt(Double.parseDouble(txtGehalt.getText()));
			neuerMitarbeiter.setUmsatz(Double.parseDouble(txtUmsatz.getText()));
			
			
			boolean ok = aktuellerZugriff.erfasseMitarbeiter(neuerMitarbeiter);
			// Refilling reselects the first entry, which through auswahlCombo loads that employee
			// into the fields and replaces the values just typed.
			inhaltcboMitarbeiter();
			if(ok) 
			{JOptionPane.showMessageDialog(this, "Mitarbeiter erfasst");}
			else 
			{JOptionPane.showMessageDialog(this, "Mitarbeiter nicht erfasst");}


		} catch(Exception e) {

			JOptionPane.showMessageDialog(null,  "Eingabefehler");
		}		
	}
	
		
	// saveMitarbeiterdaten
	private void aendernMitarbeiter() {
		try {
			// The object is changed field by field before saving, so if Umsatz fails to parse, the
			// name, first name and salary are already changed in memory but not saved. The
			// employee number is never changed here.
			aktuellerMitarbeiter.setName(txtName.getText());
			aktuellerMitarbeiter.setVorname(txtVorname.getText());
			aktuellerMitarbeiter.setGehalt(Double.parseDouble(txtGehalt.getText()));
			aktuellerMitarbeiter.setUmsatz(Double.parseDouble(txtUmsatz.getText()));	
			// Called without the edited object; the returned flag only chooses which message
			// appears.
			boolean ok = aktuellerZugriff.aendereMitarbeiter();
			
			if (ok){
				JOptionPane.showMessageDialog(null, "Datensatz geändert!");
			}
			else {
				JOptionPane.showMessageDialog(null, "Datensatz nicht geändert!");
			}
		} catch(Exception e) { // kein Mitarbeiter gezeigt oder Gehalt/Umsatz keine Zahl
			JOptionPane.showMessageDialog(null,  "Eingabefehler");
		}
	}
	
	
	// deleteMitarbeiter
	private void loeschenMitarbeiter() {
		
		// Only YES continues; NO, CANCEL or closing the dialog return other codes and leave the
		// record alone.
		int mJN = JOptionPane.showConfirmDialog(null, "Wirklich löschen?");
		System.out.println(mJN);
		if(mJN == JOptionPane.YES_OPTION){
			boolean ok = aktuellerZugriff.loescheMitarbeiter();
			// The combo is refilled whether or not the delete worked, and only a successful delete
			// clears the fields.
			inhaltcboMitarbeiter();
			if(ok) {
				JOptionPane.showMessageDialog(null, "Mitarbeiter gelöscht!!");
				leeren();
			}
			else {
				JOptionPane.showMessageDialog(null, "Mitarbeiter nicht gelöscht!");
			}
		}
	}
	
	
	private void alleMitarbeiter() {
		String tab = "\t";
		String nZ = "\n";
		// Appends to the area's current text; only leeren empties it.
		txtrAllemitarbeiter.append("MitNr Name, Vorname"+tab+"Gehalt"+tab+"Umsatz"+nZ);
		txtrAllemitarbeiter.append("-------------------------------------------------------------------------------"+nZ);
		txtrAllemitarbeiter.append(aktuellerZugriff.alleMitarbeiter());
		txtrAllemitarbeiter.append("Gehaltssumme: "+aktuellerZugriff.summeGehalt()); // Gehaltssumme
	}
	
	
	private void nextNumber() {
		mitarbeiterliste = aktuellerZugriff.mitarbeiterliste_db();
		// Starting at 0 makes an empty list propose 1; for stored numbers 3, 7 and 5 the loop
		// keeps 7 and the field shows 8.
		int maxNr = 0;
		// leeren has to run before the number is set, because otherwise it would clear the number
		// and unlock the field.
		leeren();
		for (int i=0; i<mitarbeiterliste.size(); i++) {
			if(mitarbeiterliste.get(i).getMitarbeiternummer()> maxNr)
			{
				maxNr = mitarbeiterliste.get(i).getMitarbeiternummer();
			}
		}				
		txtMaNr.setText(Integer.toString(maxNr+1));
		// Locked so that anlegenMitarbeiter parses exactly the proposed number; leeren or
		// anzeigenMitarbeiterdaten unlock it again.
		txtMaNr.setEditable(false);
		JOptionPane.showMessageDialog(null, "Mitarbeiterdaten eingeben, dann speichern");
		txtName.requestFocus();
	}
	
	
	private void inhaltcboMitarbeiter() {
		
		mitarbeiterliste = aktuellerZugriff.mitarbeiterliste_db();
		cboMitarbeiter.removeAllItems();
		for (int i=0; i<mitarbeiterliste.size(); i++)
		{			
			// Each item reads "number name", for example "8 Meier"; adding the first item to the
			// emptied box already selects it and fires auswahlCombo.
			cboMitarbeiter.addItem(mitarbeiterliste.get(i).getMitarbeiternummer()+" "+
			mitarbeiterliste.get(i).getName());					
		}
		// an empty combo box rejects index 0
		if (cboMitarbeiter.getItemCount() > 0) {
			cboMitarbeiter.setSelectedIndex(0);
		}
	}
	
	private void auswahlCombo() {
		// The blank record is the fallback when no position matches, such as -1 while the box is
		// being emptied, so the change button then edits this blank object.
		aktuellerMitarbeiter = new Mitarbeiter();
		mitarbeiterliste = aktuellerZugriff.mitarbeiterliste_db();
		for (int i=0; i<mitarbeiterliste.size(); i++) {
		
			// Combo position i is matched to list position i, which holds only while
			// mitarbeiterliste_db returns the same order it had when the combo was filled.
			if(cboMitarbeiter.getSelectedIndex()==i)
			{
				// The record is fetched again by its number rather than taken from the list, so
				// aktuellerMitarbeiter holds whatever sucheMitarbeiter returns.
				aktuellerMitarbeiter = aktuellerZugriff.sucheMitarbeiter(Integer.toString(mitarbeiterliste.get(i)
				.getMitarbeiternummer()));
				anzeigenMitarbeiterdaten();
		
			}
		}
		
	}
	



}
