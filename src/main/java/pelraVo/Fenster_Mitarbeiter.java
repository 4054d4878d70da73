package pelraVo;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import pelvaNo.DBZugriff_Mitarbeiter;

import brataVan.Mitarbeiter;

public class Fenster_Mitarbeiter extends JFrame
   {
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
   public final JButton btNeu = new JButton("Mitarbeiter anlegen");
   private JTextField txtGehalt;
   private JTextField txtUmsatz;
   private Mitarbeiter aktuellerMitarbeiter;
   private JTextArea txtrtaAllemitarbeiter;
   private DBZugriff_Mitarbeiter aktuellerZugriff = new DBZugriff_Mitarbeiter();
   private final JButton btnAlle = new JButton("alle Mitarbeiter");
   private final JScrollPane scrollPane = new JScrollPane();

   /**
    * Launch the application.
    */
   public static void main(String[] args)
      {
      EventQueue.invokeLater(new Runnable()
         {
         public void run()
            {
            try
               {
               Fenster_Mitarbeiter frame = new Fenster_Mitarbeiter();
               frame.setVisible(true);
               }
            catch (Exception e)
               {
               e.printStackTrace();
               }
            }
         });
      }

   /**
    * Create the frame.
    */
   public Fenster_Mitarbeiter()
      {
      setTitle("projekt_MitarbeiterGUI_2_erweitert");
      setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      setBounds(100, 100, 580, 322);
      contentPane = new JPanel();
      contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
      setContentPane(contentPane);
      contentPane.setLayout(null);

      lblHead.setFont(new Font("Tahoma", Font.BOLD, 14));
      lblHead.setBounds(23, 11, 284, 26);
      contentPane.add(lblHead);

      lblName.setBounds(23, 85, 75, 20);
      contentPane.add(lblName);

      lblVorname.setBounds(191, 85, 53, 20);
      contentPane.add(lblVorname);

      lblMaNr.setBounds(23, 50, 137, 20);
      contentPane.add(lblMaNr);

      txtMaNr.setText("maNr");
      txtMaNr.setBounds(170, 50, 54, 20);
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

      btZeigen.addActionListener(new ActionListener()
         {
         public void actionPerformed(ActionEvent event)
            {
            suchenMitarbeiter();
            }
         });
      btZeigen.addMouseListener(new MouseAdapter()
         {
         public void mouseClicked(MouseEvent e)
         {
         }
         });
      btZeigen.setBounds(354, 92, 200, 23);
      contentPane.add(btZeigen);

        btLeeren.addActionListener(new ActionListener()
            {
            public void actionPerformed(ActionEvent e)
                {
                        leeren();
                }
            });
            btLeeren.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                        leeren();
                }
            });
            btLeeren.setBounds(354, 35, 200, 23);
            contentPane.add(btLeeren);

            btNeu.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                        {
                                anlegenMitarbeiter();
                        }
                    });
                    btNeu.addMouseListener(new MouseAdapter() {
                    public void mouseClicked(MouseEvent e) {
                        }
                    });
                    btNeu.setBounds(354, 63, 200, 23);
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

                    JButton btnLoeschen = new JButton("Mitarbeiter löschen");
                    btnLoeschen.addActionListener(new ActionListener()
                       {
                       public void actionPerformed(ActionEvent event)
                          {
                          loeschenMitarbeiter();
                          }
                       });
                    btnLoeschen.setBounds(354, 143, 200, 23);
                    contentPane.add(btnLoeschen);

                    JButton btnAendern = new JButton("Mitarbeiter ändern");
                    btnAendern.addActionListener(new ActionListener()
                       {
                       public void actionPerformed(ActionEvent e)
                          {
                          aendernMitarbeiter();
                          }
                       });
                    btnAendern.setBounds(354, 118, 200, 23);
                    contentPane.add(btnAendern);

                    JButton btnEnde = new JButton("Ende");
                    btnEnde.addActionListener(new ActionListener()
                    {
                    public void actionPerformed(ActionEvent event)
                       {
                       System.exit(0);
                       }
                    });
                    btnEnde.setBounds(465, 230, 89, 23);
                    contentPane.add(btnEnde);

        btnAlle.addActionListener(new ActionListener()
           {
           public void actionPerformed(ActionEvent event)
              {
           txtrtaAllemitarbeiter.setVisible(true);
           scrollPane.setVisible(true);
        try
           {
           alleMitarbeiter();
           }
                        catch (SQLException e)
        {
        e.printStackTrace();
        }
              }
           });
        btnAlle.setBounds(354, 177, 200, 23);
        contentPane.add(btnAlle);
        scrollPane.setBounds(23, 164, 325, 84);

        contentPane.add(scrollPane);

        txtrtaAllemitarbeiter = new JTextArea();
        scrollPane.setViewportView(txtrtaAllemitarbeiter);
                txtrtaAllemitarbeiter.setText("taAlleMitarbeiter");
      }

   public void leeren()
      {
      txtMaNr.setText("");
      txtName.setText("");
      txtVorname.setText("");
      txtGehalt.setText("");
      txtUmsatz.setText("");
      txtrtaAllemitarbeiter.setVisible(false);
      scrollPane.setVisible(false);
      txtMaNr.requestFocus();
             txtrtaAllemitarbeiter.setText("");
      }

   public void suchenMitarbeiter()
      {
      aktuellerMitarbeiter = new Mitarbeiter();
      aktuellerMitarbeiter = aktuellerZugriff.sucheMitarbeiter(txtMaNr.getText());
      if(aktuellerMitarbeiter==null) // ist der Mitarbeiter nicht vorhanden
         JOptionPane.showMessageDialog(null, "keinen Mitarbeiter gefunden");
      else
         anzeigenMitarbeiterdaten(); // Anzeigen der Mitarbeiterdaten
      }


private void anzeigenMitarbeiterdaten()
   {
   txtName.setText(aktuellerMitarbeiter.getName());
   txtVorname.setText(aktuellerMitarbeiter.getVorname());
   txtGehalt.setText(Double.toString(aktuellerMitarbeiter.getGehalt()));
   txtUmsatz.setText(Double.toString(aktuellerMitarbeiter.getUmsatz()));
   }

private void anlegenMitarbeiter()
   {
   boolean ok;
   Mitarbeiter neuerMitarbeiter = new Mitarbeiter();
   try{
   neuerMitarbeiter.setMitarbeiternummer(Integer.parseInt(txtMaNr.getText()));
   neuerMitarbeiter.setName(txtName.getText());
   neuerMitarbeiter.setVorname(txtVorname.getText());
   neuerMitarbeiter.setGehalt(Double.parseDouble(txtGehalt.getText()));
   neuerMitarbeiter.setUmsatz(Double.parseDouble(txtUmsatz.getText()));
   ok = aktuellerZugriff.erfasseMitarbeiter(neuerMitarbeiter);
   if(ok)JOptionPane.showMessageDialog(this, "Mitarbeiter erfasst");
   else JOptionPane.showMessageDialog(this, "Mitarbeiter nicht erfasst");
   }catch(Exception e){
      JOptionPane.showMessageDialog(null, "Eingabefehler");
   }
   }

private void aendernMitarbeiter()
   {
   aktuellerMitarbeiter.setName(txtName.getText());
   aktuellerMitarbeiter.setVorname(txtVorname.getText());
   aktuellerMitarbeiter.setGehalt(Double.parseDouble(txtGehalt.getText()));
   aktuellerMitarbeiter.setUmsatz(Double.parseDouble(txtUmsatz.getText()));
   boolean mOK = aktuellerZugriff.aendereMitarbeiter();
   if (mOK)JOptionPane.showMessageDialog(null, "Datensatz geändert!");
   else JOptionPane.showMessageDialog(null, "Datensatz nicht geändert!");
   }

private void loeschenMitarbeiter(){
   int mJN =  JOptionPane.showConfirmDialog(null, "Wirklich löschen?");
   System.out.println(mJN);
   if(mJN == 0){
           boolean mOK = aktuellerZugriff.loescheMitarbeiter();
                   if(mOK){
                   JOptionPane.showMessageDialog(null, "Mitarbeiter gelöscht!!");
        leeren();
                   }
                   else JOptionPane.showMessageDialog(null, "Mitarbeiter nicht gelöscht!");
   }
}

private void alleMitarbeiter() throws SQLException{
   txtrtaAllemitarbeiter.append(aktuellerZugriff.alleMitarbeiter());
   txtrtaAllemitarbeiter.append("Gehaltssumme: "+aktuellerZugriff.summeGehalt()); // Gehaltssumme
}
}
