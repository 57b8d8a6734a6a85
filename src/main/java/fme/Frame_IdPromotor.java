/*
 * Builds one Swing form page that collects data about a promotor: the application year, consent to
 * pass on data, identity and address, activity dates, VAT regime, the person responsible and an
 * optional consulting firm. Most widgets are created lazily by a getter and cached in a field. The
 * constructor runs initialize, which builds the content pane through those getters, and then
 * positionPanels, which stacks the seven sections from their current heights. Widget events write
 * into the shared CBData groups Promotor, RegimeIva and DadosGerais, and clear_page, validar_pg
 * and print_page work on those same groups. Ticking or unticking the consultant "Sim" box shows or
 * hides the consultant fields, resizes that section and restacks the page, which also changes
 * getPreferredSize.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.print.PageFormat;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Frame_IdPromotor extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	/**
	 * Built once by getJContentPane. It has a null layout, so every child is placed only by the
	 * bounds set on it.
	 */
	private JPanel jContentPane = null;
	
	// CAB
	private JPanel jPanel_AnoCand = null;
	private JLabel jLabel_AnoCand = null;
	private JTextField jTextField_AnoCand = null;
	private JPanel jPanel_Aut = null;
	private JLabel jLabel_Aut = null;
	
	private JCheckBox jCheckBox_AutSim = null;
	private JCheckBox jCheckBox_AutNao = null;
	/**
	 * Never added to a panel. It exists only as a third member of the Aut button group. Selecting
	 * it leaves both visible Aut boxes unticked, because a ButtonGroup keeps one member selected
	 * once any has been chosen. It is public so that code outside this class can reset the choice.
	 */
	public  JCheckBox jCheckBox_AutClear = new JCheckBox();
	public JCheckBox jCheckBox_iva2Clear = new JCheckBox();
	public JCheckBox jCheckBox_contClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Aut = null;
	private ButtonGroup jButtonGroup_xp = null;
	private ButtonGroup jButtonGroup_xp1 = null;
	
	private JPanel jPanel_Promotor = null;
	private JLabel jLabel_Promotor = null;
	private JLabel jLabel_Empresa = null;
	private JLabel jLabel_Colectiva = null;
	private JLabel jLabel_Singular = null;
	private JCheckBox jCheckBox_Colectiva = null;
	private JCheckBox jCheckBox_Singular = null;
	/**
	 * Hidden third member of the Pessoa group, used like jCheckBox_AutClear: selecting it unticks
	 * both Colectiva and Singular.
	 */
	public JCheckBox jCheckBox_PessoaClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Pessoa = null;
	private ButtonGroup jButtonGroup_inv = null;
	private JLabel jLabel_NIF = null;
	private JTextField jTextField_NIF = null;
	private JLabel jLabel_Nome = null;
	private JTextField jTextField_Nome = null;
	private JLabel jLabel_Morada = null;
	private JTextField jTextField_Morada = null;
	private JLabel jLabel_Localidade = null;
	private JTextField jTextField_Localidade = null;
	private JLabel jLabel_CodPostal = null;
	private JTextField jTextField_CodPostal = null;
	private JTextField jTextField_LocPostal = null;
	private JLabel jLabel_Distrito = null;
	private SteppedComboBox jComboBox_Distrito = null;
	private JLabel jLabel_Concelho = null;
	private SteppedComboBox jComboBox_Concelho = null;
	private JTextField jTextField_Regiao = null;
	private JTextField jTextField_RegiaoD = null;
	private JTextField jTextField_NutsIII = null;
	private JTextField jTextField_NutsIIID = null;
	private JLabel jLabel_Telefone = null;
	private JTextField jTextField_Telefone = null; 
	private JLabel jLabel_Telefax = null;
	private JTable_Tip jTable_CAE = null;
	private JTextField jTextField_Telefax = null;
	private JLabel jLabel_EMail = null;
	private JTextField jTextField_EMail = null;
	private JLabel jLabel_URL = null;
    private JTextField jTextField_URL = null;
	private SteppedComboBox jComboBox_Beneficiario = null;
	
	private JPanel jPanel_Responsavel = null;
	private JLabel jLabel_Responsavel = null;
	public JCheckBox jCheckBox_DifereClear = new JCheckBox();
	private JPanel jPanel_Difere = null;
	private JLabel jLabel_RespNome = null;
	private JTextField jTextField_RespNome = null;
	private JLabel jLabel_RespFunc = null;
	private JTextField jTextField_RespFunc = null;
	private JLabel jLabel_RespMovel = null;
	private JTextField jTextField_RespMovel = null;
	private JLabel jLabel_RespEMail = null;
	private JTextField jTextField_RespEMail = null;
	
	private JPanel jPanel_Consultora = null;
	private JLabel jLabel_Consultora = null;
	private JLabel jLabel_ConsultSN = null;
	private JCheckBox jCheckBox_Consult_Sim = null;
	private JCheckBox jCheckBox_Consult_Nao = null;
	/**
	 * Hidden third member of the Consult group. Selecting it deselects "Sim", which fires that
	 * box's item listener and collapses the consultant section.
	 */
	public  JCheckBox jCheckBox_ConsultClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Consult = null;
	private JPanel jPanel_Consult = null;
	private JLabel jLabel_ConsNIF = null;
	private JTextField jTextField_ConsNIF = null;
	private JLabel jLabel_ConsNome = null;
	private JTextField jTextField_ConsNome = null;
	private JLabel jLabel_ConsMorada = null;
	private JTextField jTextField_ConsMorada = null;
	private JLabel jLabel_ConsCodPostal = null;
	private JTextField jTextField_ConsCodPostal = null;
	private JTextField jTextField_ConsLocPostal = null;
	private JLabel jLabel_ConsContacto = null;
	private JTextField jTextField_ConsContacto = null;
	private JLabel jLabel_ConsTelefone = null;
	private JTextField jTextField_ConsTelefone = null;
	private JLabel jLabel_ConsEmail = null;
	private JTextField jTextField_ConsEmail = null;
	private JLabel jLabel_QualTecnico = null;
	private JLabel jLabel_NomeTecnico = null;
	private JTextField jTextField_NomeTecnico = null;
	private JLabel jLabel_HabTecnico = null;
	private JTextField jTextField_HabTecnico = null;
	private JLabel jLabel_NutsIII = null;
	private JLabel jLabel_Regiao = null;
	private JPanel jPanel_EmpCaixa = null;
	
	/**
	 * Public flags. set_params derives mostra_cae and mostra_pessoa from its parameter map, and
	 * set_individual stores individual before it refreshes the page.
	 */
	public boolean individual = false;
	public boolean mostra_cae = true;
	public boolean mostra_pessoa = false;

	
	/**
	 * Holds the "ambito" parameter after set_params has run. An absent key gives the empty string,
	 * so it is not null after that call.
	 */
	public String ambito = null;
    
    private int my_height = 1020;
    
    private JPanel jPanel_Investimento = null;
	private JLabel jLabel_Investimento = null;
	private JLabel jLabel_dataconst = null;
	private JLabel jLabel_dataactividade = null;
	private JFormattedTextField jTextField_dataconst = null;
	private JFormattedTextField jTextField_dataactividade = null;
	
	
    /**
     * The sections in the order positionPanels stacks them. The vector is rebuilt on every call.
     * It stays null until the constructor's call, and getPreferredSize checks for that.
     */
    private Vector<JPanel> panels = null;
    /**
     * Layout constants in pixels for positionPanels. The first row starts at y 50, which leaves a
     * 10 pixel gap below the title label that ends at y 40. Sections start 15 in from the left,
     * sit 10 apart and are 640 wide, the same width as the title label.
     */
    private int top = 50;
    private int left = 15;
    private int gap = 10;
    private int width = 640;
	private JPanel jPanel_EnquadramentoIva = null;
	private JLabel jLabel_EnquadramentoIva = null;
	private JLabel jLabel_Iva1 = null;
	private JLabel jLabel_Iva2 = null;
	private JCheckBox jCheckBox_RN = null;
	private JCheckBox jCheckBox_AR = null;
	private JCheckBox jCheckBox_PR = null;
	private JCheckBox jCheckBox_art9 = null;
	private JCheckBox jCheckBox_art2 = null;
	private JCheckBox jCheckBox_art53 = null;
	/**
	 * Hidden seventh member of the Iva group. Selecting it leaves all six regime boxes unticked.
	 */
	public JCheckBox jCheckBox_IvaClear = new JCheckBox();
	/**
	 * Hidden third member of the inv group. Selecting it deselects the "Sim" box jCheckBox_cont,
	 * whose item listener then makes the two date fields read-only again.
	 */
	public JCheckBox jCheckBox_invClear = new JCheckBox();
	/**
	 * Hidden third members of the two experience groups, xp and xp1. Selecting one unticks that
	 * group's Sim and Não boxes.
	 */
	public JCheckBox jCheckBox_snClear = new JCheckBox();
	public JCheckBox jCheckBox_snClear1 = new JCheckBox();
	private ButtonGroup jButtonGroup_Iva = null;
	private JLabel jLabel_taxa = null;
	private JTextField jTextField_Taxa = null;
	private JLabel jLabel_Beneficiario = null;
	private JLabel jLabel_Investimento2 = null;

	private JCheckBox jCheckBox_cont = null;
	private JLabel jLabel_datacontabilidade = null;
	private JFormattedTextField jTextField_datacontabilidade = null;
	private JPanel jPanel_Aut1 = null;
	private JLabel jLabel_Aut1 = null;
	private JLabel jLabel_Obs = null;
	private JCheckBox jCheckBox_Aut = null;
	private JPanel jPanel_CAE = null;
	private JLabel jLabel_CAE = null;
	private JScrollPane jScrollPane_CAE = null;
	private Component component = null;
	private JButton jButton_CAEDel = null;
	private JButton jButton_CAEIns = null;
	private JButton jButton_CAEAdd = null;
	private JButton jButton_CAEUp = null;
	private JButton jButton_CAECopy = null;
	private JLabel jLabel_entidade = null;
	private SteppedComboBox jComboBox_entidade = null;
	private JLabel jLabel_xp = null;
	private JCheckBox jCheckBox_sim = null;
	private JCheckBox jCheckBox_nao = null;
	private JLabel jLabel_Iva11 = null;
	private JCheckBox jCheckBox_np = null;
	private JLabel jLabel_xp1 = null;
	private JCheckBox jCheckBox_sim1 = null;
	private JCheckBox jCheckBox_nao1 = null;
	private JCheckBox jCheckBox_cont1 = null;
	private JLabel jLabel_estadocivil = null;
	private SteppedComboBox jComboBox_estadocivil = null;

	/**
	 * This is the default constructor
	 */
	public Frame_IdPromotor() {
		super();
		// initialize must run before positionPanels. positionPanels reads jPanel_Consult and
		// jCheckBox_Consult_Sim directly, and those fields only exist once getJContentPane has
		// built the Consultora section.
		initialize();
		positionPanels();
	}
	
	/**
	 * Lays out the sections with absolute bounds. The top row is the year box with the consent
	 * panel beside it, and every other section is stacked below, each one gap under the previous
	 * one. Each stacked section keeps the height it already has. So the heights given when the
	 * panels were created, and the Consultora height computed first here, decide every y position.
	 * The x, y and width given at creation are overwritten. It is called again from the consultant
	 * "Sim" listener whenever that box changes.
	 */
	public void positionPanels() {
		// The Consultora height depends on the hidden placeholder panel, which sits at y 66 and is
		// 267 high. With "Sim" ticked the height is 66 + 267 + 6 = 339, enough to show every
		// consultant field. Otherwise it is 66 + 6 = 72, which leaves only the title and the
		// yes/no question.
		jPanel_Consultora.setSize(640,jPanel_Consult.getY() + (jCheckBox_Consult_Sim.isSelected() ? jPanel_Consult.getHeight()+6 : 6));
		
		this.panels = new Vector<>();
        panels.add(this.getJPanel_AnoCand());
        panels.add(this.getJPanel_Aut1());
        panels.add(this.getJPanel_Promotor());
        panels.add(this.getJPanel_Investimento());
        panels.add(this.getJPanel_EnquadramentoIva());
        panels.add(this.getJPanel_Responsavel());
        panels.add(this.getJPanel_Consultora());
        
        // Fixed 90 by 95 year box. The next line reads its width, so it has to be set here first.
        panels.elementAt(0).setBounds(new Rectangle(left, top, 90, 95));
        // The consent panel fills the rest of the top row: x = 15 + 90 + 10 = 115 and width = 640
        // − 90 − 10 = 540, at the same y and height as the year box.
        panels.elementAt(1).setBounds(new Rectangle(left + this.getJPanel_AnoCand().getWidth() + gap, top, width - this.getJPanel_AnoCand().getWidth() - gap, 95));
        
        // Stacks the remaining sections from the previous section's bottom. With "Sim" unticked:
        // Promotor at y 50 + 95 + 10 = 155 (height 353), Investimento at 518 (124),
        // EnquadramentoIva at 652 (103), Responsavel at 765 (100) and Consultora at 875 (72). The
        // loop reads each panel's own getHeight, so changing a section's creation height moves
        // every section below it.
        for (int i=2; i<panels.size(); i++) {
        	panels.elementAt(i).setBounds(new Rectangle(left, panels.elementAt(i-1).getY() + panels.elementAt(i-1).getHeight() + gap, width, panels.elementAt(i).getHeight()));
        }
	}

	/**
	 * Takes page options from a raw map and reapplies the consultant visibility. Values are cast
	 * to String, so a key mapped to any other type would fail the cast.
	 */
	@Override
	public void set_params(HashMap params) {
		super.set_params(params);
		
		this.ambito = params.get("ambito") == null ? "" : (String) params.get("ambito");
		// Missing keys count as "S", so both flags default to true here even though mostra_pessoa
		// starts false. For example, a map with only "mostra_pessoa" set to "N" gives mostra_cae
		// true and mostra_pessoa false. Any value other than exactly "S", including "s", counts as
		// no.
		this.mostra_cae = params.get("mostra_cae") == null || ((String) params.get("mostra_cae")).equals("S");
		this.mostra_pessoa = params.get("mostra_pessoa") == null || ((String) params.get("mostra_pessoa")).equals("S");
		// Shows or hides the person-type box in the top right of the Promotor section.
		this.jPanel_EmpCaixa.setVisible(this.mostra_pessoa);
		
		this.refresh();
	}
	
	/**
	 * Stores the flag and refreshes the page. refresh resizes the Consultora section but does not
	 * restack the page; only positionPanels moves the sections.
	 */
	public void set_individual(boolean val) {
		this.individual = val;
		this.refresh();
	}

	/**
	 * Shows or hides every consultant label and field according to the "Sim" box. These components
	 * are direct children of the Consultora section, not of jPanel_Consult, so each one is toggled
	 * on its own. A component added there later has to be added to this list as well, or it will
	 * stay visible.
	 */
	private void refresh() {
		jLabel_ConsNIF.setVisible(jCheckBox_Consult_Sim.isSelected());
		jLabel_ConsNome.setVisible(jCheckBox_Consult_Sim.isSelected());
		jLabel_ConsMorada.setVisible(jCheckBox_Consult_Sim.isSelected());
		jLabel_ConsCodPostal.setVisible(jCheckBox_Consult_Sim.isSelected());
		jLabel_ConsContacto.setVisible(jCheckBox_Consult_Sim.isSelected());
		jLabel_ConsTelefone.setVisible(jCheckBox_Consult_Sim.isSelected());
		jLabel_ConsEmail.setVisible(jCheckBox_Consult_Sim.isSelected());
		jLabel_QualTecnico.setVisible(jCheckBox_Consult_Sim.isSelected());
		jLabel_NomeTecnico.setVisible(jCheckBox_Consult_Sim.isSelected());
		jLabel_HabTecnico.setVisible(jCheckBox_Consult_Sim.isSelected());
		jTextField_ConsNIF.setVisible(jCheckBox_Consult_Sim.isSelected());
		jTextField_ConsNome.setVisible(jCheckBox_Consult_Sim.isSelected());
		jTextField_ConsMorada.setVisible(jCheckBox_Consult_Sim.isSelected());
		jTextField_ConsCodPostal.setVisible(jCheckBox_Consult_Sim.isSelected());
		jTextField_ConsLocPostal.setVisible(jCheckBox_Consult_Sim.isSelected());
		jTextField_ConsContacto.setVisible(jCheckBox_Consult_Sim.isSelected());
		jTextField_ConsTelefone.setVisible(jCheckBox_Consult_Sim.isSelected());
		jTextField_ConsEmail.setVisible(jCheckBox_Consult_Sim.isSelected());
		jTextField_NomeTecnico.setVisible(jCheckBox_Consult_Sim.isSelected());
		jTextField_HabTecnico.setVisible(jCheckBox_Consult_Sim.isSelected());
		
		// Same height formula as in positionPanels: 339 with "Sim" ticked, 72 without. It is
		// repeated here because set_params and set_individual call refresh without restacking.
		this.jPanel_Consultora.setSize(640,jPanel_Consult.getY() + (jCheckBox_Consult_Sim.isSelected() ? jPanel_Consult.getHeight()+6 : 6));
		// Asks Swing to lay out and repaint again after the visibility and size changes.
		revalidate();
	}
	
	/**
	 * Reports a size that fits the stacked sections. The width is 15 + 640 + 15 = 670. The height
	 * is the bottom of the last section plus one gap: 875 + 72 + 10 = 957 with "Sim" unticked, or
	 * 875 + 339 + 10 = 1224 with it ticked.
	 */
	public Dimension getPreferredSize() {
		if (this.panels != null) {
			return new Dimension(this.left+width+this.left, this.panels.elementAt(this.panels.size()-1).getY() + this.panels.elementAt(this.panels.size()-1).getHeight() + gap);
		}
		// Fallback used before positionPanels has filled the panels vector, for example if Swing
		// asks for the size while the constructor is still running.
		return new Dimension(670,100);
	}
	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
        // Sets up the frame itself. The content pane has to be installed before titulo is read,
        // because the title label jLabel_PAG is only created inside getJContentPane.
        this.setSize(new Dimension(670,1020));
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE));
        // The page title comes from the title label's text, so changing that text also changes
        // titulo. Both fields are declared in a superclass.
        this.titulo = jLabel_PAG.getText();
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Creates the title label and adds the seven sections in one pass. The bounds each section
		// gets here are provisional, since positionPanels replaces them, but the heights of the
		// stacked sections carry over.
		if (jContentPane == null) {
            jLabel_PAG = new JLabel();
            jLabel_PAG.setBounds(new Rectangle(15,10,640,30));
            jLabel_PAG.setText("   CARACTERIZAÇÃO DO PROMOTOR");
            jLabel_PAG.setFont(fmeFrame.letra_titulo);
            jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			jContentPane.setSize(new Dimension(655, 1452));
			jContentPane.add(getJPanel_AnoCand(), null);
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJPanel_Promotor(), null);
			jContentPane.add(getJPanel_Responsavel(), null);
			jContentPane.add(getJPanel_Consultora(), null);
			jContentPane.add(getJPanel_EnquadramentoIva(), null);

			jContentPane.add(getJPanel_Investimento(), null);
			jContentPane.add(getJPanel_Aut1(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_AnoCand	
	 * 	
	 * @return javax.swing.JPanel	

	 */
	private JPanel getJPanel_AnoCand() {
		// Two-line centred caption above the year field. The bounds set here are replaced by
		// positionPanels with 90 by 95 at the top left.
		if (jPanel_AnoCand == null) {
			jLabel_AnoCand = new JLabel();
			jLabel_AnoCand.setText("<html><div align='center'>Ano de<br>Candidatura</div></html>");
			jLabel_AnoCand.setBounds(new Rectangle(11,10,69,32));
			jLabel_AnoCand.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_AnoCand.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabel_AnoCand.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			jLabel_AnoCand.setFont(fmeFrame.letra);
			jPanel_AnoCand = new JPanel();
			jPanel_AnoCand.setLayout(null);
			jPanel_AnoCand.setBounds(new Rectangle(17,39,90,80));
			jPanel_AnoCand.setBorder(BorderFactory.createEtchedBorder());
			jPanel_AnoCand.add(jLabel_AnoCand, null);
			jPanel_AnoCand.add(getjTextField_AnoCand(), null);
		}
		return jPanel_AnoCand;
	}

	/**
	 * This method initializes jTextField_AnoCand	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getjTextField_AnoCand() {
		if (jTextField_AnoCand == null) {
			jTextField_AnoCand = new JTextField();
			// The 35 pixel field starts at x 28, which roughly centres it in the 90 pixel wide
			// panel.
			jTextField_AnoCand.setBounds(new Rectangle(28,50,35,18));
			jTextField_AnoCand.setFont(fmeFrame.letra);
			jTextField_AnoCand.setBorder(BorderFactory.createLineBorder(Color.black));
		}
		return jTextField_AnoCand;
	}

	/**
	 * This method initializes jPanel_Aut	
	 * 	
	 * @return javax.swing.JPanel	

	 */
	private JPanel getJPanel_Aut() {
		if (jPanel_Aut == null) {
			jLabel_Aut = new JLabel();
			jLabel_Aut.setText("<html>Declaro que autorizo a utilização dos dados constantes desta Candidatura para outras iniciativas no âmbito do PRODER.</html>");
			jLabel_Aut.setBounds(new Rectangle(11,11,521,31));
			jLabel_Aut.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			jLabel_Aut.setFont(fmeFrame.letra);
			jPanel_Aut = new JPanel();
			jPanel_Aut.setLayout(null);
			jPanel_Aut.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Aut.add(jLabel_Aut, null);
			jPanel_Aut.add(getJCheckBox_AutSim(), null);
			jPanel_Aut.add(getJCheckBox_AutNao(), null);
			this.getJButtonGroup_Aut();
		}
		return jPanel_Aut;
	}

	/**
	 * This method initializes jCheckBox_AutSim	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_AutSim() {
		if (jCheckBox_AutSim == null) {
			jCheckBox_AutSim = new JCheckBox();
			jCheckBox_AutSim.setBounds(new Rectangle(130,51,82,21));
			jCheckBox_AutSim.setText("Autorizo");
			jCheckBox_AutSim.setFont(fmeFrame.letra);
		}
		return jCheckBox_AutSim;
	}

	/**
	 * This method initializes jCheckBox_AutNao	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_AutNao() {
		if (jCheckBox_AutNao == null) {
			jCheckBox_AutNao = new JCheckBox();
			jCheckBox_AutNao.setBounds(new Rectangle(218,51,102,21));
			jCheckBox_AutNao.setText("Não Autorizo");
			jCheckBox_AutNao.setFont(fmeFrame.letra);
		}
		return jCheckBox_AutNao;
	}

	/**
	 * Makes Autorizo, Não Autorizo and the hidden clear box mutually exclusive. It reads the
	 * fields directly, so it has to run after both box getters, as it does in getJPanel_Aut.
	 */
	private ButtonGroup getJButtonGroup_Aut() {
		if (jButtonGroup_Aut == null) {
			jButtonGroup_Aut = new ButtonGroup();
			jButtonGroup_Aut.add(jCheckBox_AutSim);
			jButtonGroup_Aut.add(jCheckBox_AutNao);
			jButtonGroup_Aut.add(jCheckBox_AutClear);
		}
		return jButtonGroup_Aut;
	}

	

	
	/**
	 * This method initializes jPanel_Promotor	
	 * 	
	 * @return javax.swing.JPanel	

	 */
	private JPanel getJPanel_Promotor() {
		// Identity section, laid out as rows about 25 pixels apart from y 40 to y 324, with labels
		// on the left and a second column starting near x 322. Its creation height of 353 is what
		// positionPanels keeps. Two further rows hold yes/no experience questions, each backed by
		// its own button group.
		if (jPanel_Promotor == null) {
            jLabel_estadocivil = new JLabel();
			jLabel_estadocivil.setBounds(new Rectangle(17,267,117,18));
			jLabel_estadocivil.setText("Estado Civil");
			jLabel_estadocivil.setFont(fmeFrame.letra);
			jLabel_xp1 = new JLabel();
			jLabel_xp1.setBounds(new Rectangle(15,324,356,18));
			jLabel_xp1.setText("Experiência na(s) actividades da operação entre 1 e 5 anos?");
			jLabel_xp1.setFont(fmeFrame.letra);
			jLabel_xp = new JLabel();
			jLabel_xp.setBounds(new Rectangle(15,297,356,18));
			jLabel_xp.setText("Experiência na(s) actividades da operação igual ou superior a 5 anos?");
			jLabel_xp.setFont(fmeFrame.letra);
			jLabel_entidade = new JLabel();
			jLabel_entidade.setBounds(new Rectangle(347,215,62,18));
			jLabel_entidade.setText("Entidade");
			jLabel_entidade.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_entidade.setFont(fmeFrame.letra);
            jLabel_Beneficiario = new JLabel();
			jLabel_Beneficiario.setBounds(new Rectangle(17,240,120,18));
			jLabel_Beneficiario.setText("Tipologia de Beneficiário");
			jLabel_Beneficiario.setFont(fmeFrame.letra);
			jLabel_Regiao = new JLabel();
			jLabel_Regiao.setBounds(new Rectangle(322,39,84,18));
			jLabel_Regiao.setText("DRAP");
			jLabel_Regiao.setFont(fmeFrame.letra);
			jLabel_Regiao.setVisible(false);
			jLabel_URL = new JLabel();
			jLabel_URL.setBounds(new Rectangle(16,214,85,18));
			jLabel_URL.setText("URL");
			jLabel_URL.setFont(fmeFrame.letra);
			jLabel_URL.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_EMail = new JLabel();
			jLabel_EMail.setBounds(new Rectangle(348,190,61,18));
			jLabel_EMail.setText("E-mail");
			jLabel_EMail.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_EMail.setFont(fmeFrame.letra);
			jLabel_Telefax = new JLabel();
			jLabel_Telefax.setBounds(new Rectangle(17,190,84,18));
			jLabel_Telefax.setText("Telefax");
			jLabel_Telefax.setFont(fmeFrame.letra);
			jLabel_Telefax.setHorizontalAlignment(SwingConstants.LEADING);
			jLabel_Telefone = new JLabel();
			jLabel_Telefone.setBounds(new Rectangle(17,165,85,18));
			jLabel_Telefone.setText("Telefone(s)");
			jLabel_Telefone.setFont(fmeFrame.letra);
			jLabel_Concelho = new JLabel();
			jLabel_Concelho.setBounds(new Rectangle(17,140,84,18));
			jLabel_Concelho.setText("Concelho");
			jLabel_Concelho.setFont(fmeFrame.letra);
			jLabel_Distrito = new JLabel();
			jLabel_Distrito.setBounds(new Rectangle(326,140,83,18));
			jLabel_Distrito.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Distrito.setText("Distrito");
			jLabel_Distrito.setFont(fmeFrame.letra);
			jLabel_NutsIII = new JLabel();
			jLabel_NutsIII.setBounds(new Rectangle(349,165,60,18));
			jLabel_NutsIII.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_NutsIII.setText("NUTS III");
			jLabel_NutsIII.setFont(fmeFrame.letra);
			jLabel_NutsIII.setVisible(false);
			jLabel_CodPostal = new JLabel();
			jLabel_CodPostal.setBounds(new Rectangle(326,115,83,18));
			jLabel_CodPostal.setText("Código Postal");
			jLabel_CodPostal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_CodPostal.setFont(fmeFrame.letra);
			jLabel_Localidade = new JLabel();
			jLabel_Localidade.setBounds(new Rectangle(17,115,83,18));
			jLabel_Localidade.setText("Localidade");
			jLabel_Localidade.setFont(fmeFrame.letra);
			jLabel_Morada = new JLabel();
			jLabel_Morada.setBounds(new Rectangle(17,90,166,18));
			jLabel_Morada.setText("Morada (Sede Social)");
			jLabel_Morada.setFont(fmeFrame.letra);
			jLabel_Nome = new JLabel();
			jLabel_Nome.setBounds(new Rectangle(17,65,163,18));
			jLabel_Nome.setText("Nome ou Designação Social");
			jLabel_Nome.setFont(fmeFrame.letra);
			jLabel_NIF = new JLabel();
			jLabel_NIF.setBounds(new Rectangle(17,40,163,18));
			jLabel_NIF.setText("Nº de Identificação Fiscal");
			jLabel_NIF.setFont(fmeFrame.letra);
			jLabel_Empresa = new JLabel();
			jLabel_Empresa.setText("Pessoa");
			jLabel_Empresa.setBounds(new Rectangle(16,6,68,16));
			jLabel_Empresa.setFont(fmeFrame.letra);
			jLabel_Colectiva = new JLabel();
			jLabel_Colectiva.setText("Colectiva");
			jLabel_Colectiva.setBounds(new Rectangle(119,5,70,17));
			jLabel_Colectiva.setFont(fmeFrame.letra);
			jLabel_Singular = new JLabel();
			jLabel_Singular.setText("Singular");
			jLabel_Singular.setBounds(new Rectangle(119,25,70,17));
			jLabel_Singular.setFont(fmeFrame.letra);
			jLabel_Promotor = new JLabel();
			jLabel_Promotor.setText("Identificação do Promotor");
			jLabel_Promotor.setBounds(new Rectangle(12,10,173,18));
			jLabel_Promotor.setFont(fmeFrame.letra_titulo);
			jPanel_Promotor = new JPanel();
			jPanel_Promotor.setLayout(null);
			jPanel_Promotor.setBounds(new Rectangle(15,140,640,353));
			jPanel_Promotor.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Promotor.add(jLabel_Promotor, null);
			jPanel_Promotor.add(jLabel_NIF, null);
			jPanel_Promotor.add(getJTextField_NIF(), null);
			jPanel_Promotor.add(jLabel_Nome, null);
			jPanel_Promotor.add(getJTextField_Nome(), null);
			jPanel_Promotor.add(jLabel_Morada, null);
			jPanel_Promotor.add(getJTextField_Morada(), null);
			jPanel_Promotor.add(jLabel_Localidade, null);
			jPanel_Promotor.add(getJTextField_Localidade(), null);
			jPanel_Promotor.add(jLabel_CodPostal, null);
			jPanel_Promotor.add(getJTextField_CodPostal(), null);
			jPanel_Promotor.add(getJTextField_LocPostal(), null);
			jPanel_Promotor.add(jLabel_Distrito, null);
			jPanel_Promotor.add(getJComboBox_Distrito(), null);
			jPanel_Promotor.add(jLabel_Concelho, null);
			jPanel_Promotor.add(getJComboBox_Concelho(), null);
			jPanel_Promotor.add(jLabel_Regiao, null);
			this.getJTextField_Regiao();
			// The region and NUTS III display fields added here are hidden at creation, and so are
			// their labels.
			jPanel_Promotor.add(this.getJTextField_RegiaoD(), null);
			jPanel_Promotor.add(jLabel_NutsIII, null);
			this.getJTextField_NutsIII();
			jPanel_Promotor.add(this.getJTextField_NutsIIID(), null);
			jPanel_Promotor.add(jLabel_Telefone, null);
			jPanel_Promotor.add(getJTextField_Telefone(), null);
			jPanel_Promotor.add(jLabel_Telefax, null);
			jPanel_Promotor.add(getJTextField_Telefax(), null);
			jPanel_Promotor.add(jLabel_EMail, null);
			jPanel_Promotor.add(getJTextField_EMail(), null);
			jPanel_Promotor.add(jLabel_URL, null);
			jPanel_Promotor.add(getJTextField_URL(), null);
			jPanel_Promotor.add(getJComboBox_Beneficiario(), null);
			// The person-type box sits in the top-right corner. set_params shows or hides it
			// through mostra_pessoa.
			jPanel_Promotor.add(this.getJPanel_EmpCaixa(), null);
			jPanel_Promotor.add(jLabel_Beneficiario, null);
			jPanel_Promotor.add(jLabel_entidade, null);
			jPanel_Promotor.add(getJComboBox_entidade(), null);
			
			jPanel_Promotor.add(jLabel_xp, null);
			jPanel_Promotor.add(getJCheckBox_sim(), null);
			jPanel_Promotor.add(getJCheckBox_nao(), null);
			jPanel_Promotor.add(jLabel_xp1, null);
			// Grouping runs only after jCheckBox_sim and jCheckBox_nao have been added above,
			// because the group reads those fields directly.
			this.getJButtonGroup_xp();
			jPanel_Promotor.add(getJCheckBox_sim1(), null);
			jPanel_Promotor.add(getJCheckBox_nao1(), null);
			
			jPanel_Promotor.add(jLabel_estadocivil, null);
			jPanel_Promotor.add(getJComboBox_estadocivil(), null);
			// Same ordering rule for the second experience question: jCheckBox_sim1 and
			// jCheckBox_nao1 are created at the two preceding add calls.
			this.getJButtonGroup_xp1();
		}
		return jPanel_Promotor;
	}
	
	/**
	 * Makes the Sim and Não boxes of the first experience question exclusive, with
	 * jCheckBox_snClear as the hidden reset member.
	 */
	private ButtonGroup getJButtonGroup_xp() {
		if (jButtonGroup_xp == null) {
			jButtonGroup_xp = new ButtonGroup();
			jButtonGroup_xp.add(jCheckBox_sim);
			jButtonGroup_xp.add(jCheckBox_nao);
			jButtonGroup_xp.add(jCheckBox_snClear);
		}
		return jButtonGroup_Iva;
	}
	/**
	 * Same arrangement for the second experience question, using jCheckBox_snClear1.
	 */
	private ButtonGroup getJButtonGroup_xp1() {
		if (jButtonGroup_xp1 == null) {
			jButtonGroup_xp1 = new ButtonGroup();
			jButtonGroup_xp1.add(jCheckBox_sim1);
			jButtonGroup_xp1.add(jCheckBox_nao1);
			jButtonGroup_xp1.add(jCheckBox_snClear1);
		}
		return jButtonGroup_Iva;
	}

	/**
	 * This method initializes jCheckBox_Colectiva	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Colectiva() {
		// Starts disabled, so the user cannot change it at creation. A click or doClick validates
		// the stored "pessoa_sc" entry through vldOnline. Any exception from that lookup or check
		// is caught and dropped, so the event always completes.
		if (jCheckBox_Colectiva == null) {
			jCheckBox_Colectiva = new JCheckBox();
			jCheckBox_Colectiva.setFont(fmeFrame.letra);
			jCheckBox_Colectiva.setEnabled(false);
			jCheckBox_Colectiva.setBounds(new Rectangle(98,3,21,21));
			jCheckBox_Colectiva.addActionListener(new ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e){
					try {
						CBData.Promotor.getByName("pessoa_sc").vldOnline();
					} catch(Exception exc) {}
				}
			});
		}
		return jCheckBox_Colectiva;
	}

	/**
	 * This method initializes jCheckBox_Singular	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Singular() {
		// Counterpart of the Colectiva box one row lower, running the same "pessoa_sc" validation.
		if (jCheckBox_Singular == null) {
			jCheckBox_Singular = new JCheckBox();
			jCheckBox_Singular.setFont(fmeFrame.letra);
			jCheckBox_Singular.setEnabled(false);
			jCheckBox_Singular.setBounds(new Rectangle(98,23,21,21));
			jCheckBox_Singular.addActionListener(new ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e){
					try {
						CBData.Promotor.getByName("pessoa_sc").vldOnline();
					} catch(Exception exc) {}
				}
			});
		}
		return jCheckBox_Singular;
	}
	/**
	 * Uses the getters rather than the fields, so it works whatever order the boxes were created
	 * in. It makes "Sim" and "Não" exclusive. Picking "Não" therefore deselects "Sim" and fires
	 * its item listener, which locks the date fields.
	 */
	private ButtonGroup getJButtonGroup_inv() {
		if (jButtonGroup_inv == null) {
			jButtonGroup_inv = new ButtonGroup();
			jButtonGroup_inv.add(this.getJCheckBox_cont());
			jButtonGroup_inv.add(this.getJCheckBox_cont1());
			jButtonGroup_inv.add(jCheckBox_invClear);
		}
		return jButtonGroup_Pessoa;
	}

	/**
	 * Reads the Colectiva and Singular fields directly, so it must run after their getters.
	 * getJPanel_EmpCaixa calls it last for that reason.
	 */
	private ButtonGroup getJButtonGroup_Pessoa() {
		if (jButtonGroup_Pessoa == null) {
			jButtonGroup_Pessoa = new ButtonGroup();
			jButtonGroup_Pessoa.add(jCheckBox_Colectiva);
			jButtonGroup_Pessoa.add(jCheckBox_Singular);
			jButtonGroup_Pessoa.add(jCheckBox_PessoaClear);
		}
		return jButtonGroup_Pessoa;
	}

	/**
	 * This method initializes jTextField_NIF	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_NIF() {
		// Text fields on this page share one pattern: a black line border, the fmeFrame.letra font
		// and absolute bounds inside their section. In this section full-width values start at x
		// 181.
		if (jTextField_NIF == null) {
			jTextField_NIF = new JTextField();
			jTextField_NIF.setBounds(new Rectangle(181,40,95,18));
			jTextField_NIF.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NIF.setFont(fmeFrame.letra);
		}
		return jTextField_NIF;
	}

	/**
	 * This method initializes jTextField_Nome	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_Nome() {
		if (jTextField_Nome == null) {
			jTextField_Nome = new JTextField();
			jTextField_Nome.setBounds(new Rectangle(181,65,442,18));
			jTextField_Nome.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Nome.setFont(fmeFrame.letra);
		}
		return jTextField_Nome;
	}

	/**
	 * This method initializes jTextField_Morada	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_Morada() {
		if (jTextField_Morada == null) {
			jTextField_Morada = new JTextField();
			jTextField_Morada.setBounds(new Rectangle(181,90,442,18));
			jTextField_Morada.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Morada.setFont(fmeFrame.letra);
		}
		return jTextField_Morada;
	}

	/**
	 * This method initializes jTextField_Localidade	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_Localidade() {
		if (jTextField_Localidade == null) {
			jTextField_Localidade = new JTextField();
			jTextField_Localidade.setBounds(new Rectangle(100,115,210,18));
			jTextField_Localidade.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Localidade.setFont(fmeFrame.letra);
		}
		return jTextField_Localidade;
	}

	/**
	 * This method initializes jTextField_CodPostal	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_CodPostal() {
		if (jTextField_CodPostal == null) {
			jTextField_CodPostal = new JTextField();
			jTextField_CodPostal.setBounds(new Rectangle(414,115,60,18));
			jTextField_CodPostal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CodPostal.setFont(fmeFrame.letra);
		}
		return jTextField_CodPostal;
	}

	/**
	 * This method initializes jTextField_LocPostal	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_LocPostal() {
		if (jTextField_LocPostal == null) {
			jTextField_LocPostal = new JTextField();
			jTextField_LocPostal.setBounds(new Rectangle(479,115,145,18));
			jTextField_LocPostal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_LocPostal.setFont(fmeFrame.letra);
		}
		return jTextField_LocPostal;
	}

	/**
	 * This method initializes jComboBox_Distrito	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	public JComboBox getJComboBox_Distrito() {
		// JComboBox fires action events on user choices and also on programmatic selection
		// changes. So filling or selecting a value from code also runs vldOnline for the
		// "distrito" entry. Exceptions from the lookup or check are discarded.
		if (jComboBox_Distrito == null) {
			jComboBox_Distrito = new SteppedComboBox();
			jComboBox_Distrito.setBounds(new Rectangle(414,140,210,18));
			jComboBox_Distrito.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Distrito.setFont(fmeFrame.letra);
			jComboBox_Distrito.setBackground(Color.WHITE);
			jComboBox_Distrito.addActionListener(new ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e){
					try {
						CBData.Promotor.getByName("distrito").vldOnline();
					} catch(Exception exc) {}
				}
			});
		}
		return jComboBox_Distrito;
	}

	/**
	 * This method initializes jComboBox_Concelho	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	public JComboBox getJComboBox_Concelho() {
		// Same arrangement as the district box, for the "concelho" entry, placed in the left
		// column of the same row.
		if (jComboBox_Concelho == null) {
			jComboBox_Concelho = new SteppedComboBox();
			jComboBox_Concelho.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Concelho.setBounds(new Rectangle(100,140,210,18));
			jComboBox_Concelho.setFont(fmeFrame.letra);
			jComboBox_Concelho.setBackground(Color.WHITE);
			jComboBox_Concelho.addActionListener(new ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					try {
						CBData.Promotor.getByName("concelho").vldOnline();
					} catch(Exception exc) {}
				}
			});
		}
		return jComboBox_Concelho;
	}

	/**
	 * This method initializes jTextField_Regiao	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_Regiao() {
		// Display-only: it is not editable and not focusable, so tabbing skips it, and the
		// foreground is forced to black so the text does not look greyed out.
		if (jTextField_Regiao == null) {
			jTextField_Regiao = new JTextField();
			jTextField_Regiao.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Regiao.setBounds(new Rectangle(100,234,210,18));
			jTextField_Regiao.setFont(fmeFrame.letra);
			jTextField_Regiao.setEditable(false);
			jTextField_Regiao.setFocusable(false);
			jTextField_Regiao.setForeground(Color.BLACK);
		}
		return jTextField_Regiao;
	}
	
	/**
	 * This method initializes jTextField_RegiaoD	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_RegiaoD() {
		// Read-only like the other region field, but placed at y 11 beside the section title and
		// hidden at creation.
		if (jTextField_RegiaoD == null) {
			jTextField_RegiaoD = new JTextField();
			jTextField_RegiaoD.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_RegiaoD.setBounds(new Rectangle(199,11,210,18));
			jTextField_RegiaoD.setFont(fmeFrame.letra);
			jTextField_RegiaoD.setEditable(false);
			jTextField_RegiaoD.setFocusable(false);
			jTextField_RegiaoD.setVisible(false);
			jTextField_RegiaoD.setForeground(Color.BLACK);
		}
		return jTextField_RegiaoD;
	}
	
	/**
	 * This method initializes jTextField_NutsIII	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_NutsIII() {
		if (jTextField_NutsIII == null) {
			jTextField_NutsIII = new JTextField();
			jTextField_NutsIII.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NutsIII.setBounds(new Rectangle(414,234,210,18));
			jTextField_NutsIII.setFont(fmeFrame.letra);
			jTextField_NutsIII.setEditable(false);
			jTextField_NutsIII.setFocusable(false);
			jTextField_NutsIII.setForeground(Color.BLACK);
		}
		return jTextField_NutsIII;
	}
	
	/**
	 * This method initializes jTextField_NutsIIID	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_NutsIIID() {
		// Read-only NUTS III display in the right column of the phone row, hidden at creation like
		// its label.
		if (jTextField_NutsIIID == null) {
			jTextField_NutsIIID = new JTextField();
			jTextField_NutsIIID.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NutsIIID.setBounds(new Rectangle(414,165,210,18));
			jTextField_NutsIIID.setFont(fmeFrame.letra);
			jTextField_NutsIIID.setEditable(false);
			jTextField_NutsIIID.setFocusable(false);
			jTextField_NutsIIID.setForeground(Color.BLACK);
			jTextField_NutsIIID.setVisible(false);
		}
		return jTextField_NutsIIID;
	}
	/**
	 * This method initializes jTextField_Telefone	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_Telefone() {
		if (jTextField_Telefone == null) {
			jTextField_Telefone = new JTextField();
			jTextField_Telefone.setBounds(new Rectangle(136,165,210,18));
			jTextField_Telefone.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Telefone.setFont(fmeFrame.letra);
		}
		return jTextField_Telefone;
	}

	/**
	 * This method initializes jTextField_Telefax	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_Telefax() {
		if (jTextField_Telefax == null) {
			jTextField_Telefax = new JTextField();
			jTextField_Telefax.setBounds(new Rectangle(136,190,210,18));
			jTextField_Telefax.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Telefax.setFont(fmeFrame.letra);
		}
		return jTextField_Telefax;
	}

	/**
	 * This method initializes jTextField_EMail	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_EMail() {
		if (jTextField_EMail == null) {
			jTextField_EMail = new JTextField();
			jTextField_EMail.setBounds(new Rectangle(414,190,210,18));
			jTextField_EMail.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_EMail.setFont(fmeFrame.letra);
		}
		return jTextField_EMail;
	}

	/**
	 * This method initializes jTextField_URL	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_URL() {
		if (jTextField_URL == null) {
			jTextField_URL = new JTextField();
			jTextField_URL.setBounds(new Rectangle(136,215,210,18));
			jTextField_URL.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_URL.setFont(fmeFrame.letra);
		}
		return jTextField_URL;
	}



	
	

	/**
	 * This method initializes jComboBox_Beneficiario	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	public SteppedComboBox getJComboBox_Beneficiario() {
		// Spans from x 136 to about x 625, nearly the full width of the row. Each selection change
		// validates the "beneficiario" entry through vldOnline and discards any exception.
		if (jComboBox_Beneficiario == null) {
			jComboBox_Beneficiario = new SteppedComboBox();
			jComboBox_Beneficiario.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Beneficiario.setBounds(new Rectangle(136,240,489,18));
			jComboBox_Beneficiario.setFont(fmeFrame.letra);
			jComboBox_Beneficiario.setBackground(Color.WHITE);
			jComboBox_Beneficiario.addActionListener(new ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					try {
						CBData.Promotor.getByName("beneficiario").vldOnline();
					} catch(Exception exc) {}
				}
			});
		}
		return jComboBox_Beneficiario;
	}

	/**
	 * This method initializes jPanel_Responsavel	
	 * 	
	 * @return javax.swing.JPanel	

	 */
	private JPanel getJPanel_Responsavel() {
		// Section for the person responsible. Its creation height of 100 is kept by
		// positionPanels. The fields sit in the jPanel_Difere sub-panel placed below the title.
		if (jPanel_Responsavel == null) {
			jLabel_Responsavel = new JLabel();
			jLabel_Responsavel.setText("Responsável pela Operação");
			jLabel_Responsavel.setBounds(new Rectangle(12,10,612,18));
			jLabel_Responsavel.setFont(fmeFrame.letra_titulo);
			jPanel_Responsavel = new JPanel();
			jPanel_Responsavel.setLayout(null);
			jPanel_Responsavel.setBounds(new Rectangle(14,703,640,100));
			jPanel_Responsavel.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Responsavel.add(jLabel_Responsavel, null);
			jPanel_Responsavel.add(this.getJPanel_Difere(), null);
		}
		return jPanel_Responsavel;
	}
	

	/**
	 * This method initializes jPanel_Difere	
	 * 	
	 * @return javax.swing.JPanel	

	 */
	private JPanel getJPanel_Difere() {
		// Two rows of two label and field pairs: name and role on the left at x 9, phone and
		// e-mail on the right at x 352. Unlike the sections, this sub-panel keeps the bounds set
		// here, because positionPanels does not touch it.
		if (jPanel_Difere == null) {
			jLabel_RespNome = new JLabel();
			jLabel_RespNome.setBounds(new Rectangle(9,4,56,18));
			jLabel_RespNome.setText("Nome");
			jLabel_RespNome.setFont(fmeFrame.letra);
			jLabel_RespFunc = new JLabel();
			jLabel_RespFunc.setBounds(new Rectangle(9,30,56,18));
			jLabel_RespFunc.setText("Função");
			jLabel_RespFunc.setFont(fmeFrame.letra);
			jLabel_RespMovel = new JLabel();
			jLabel_RespMovel.setBounds(new Rectangle(352,4,56,18));
			jLabel_RespMovel.setText("Telefone");
			jLabel_RespMovel.setFont(fmeFrame.letra);
			jLabel_RespEMail = new JLabel();
			jLabel_RespEMail.setBounds(new Rectangle(352,30,56,18));
			jLabel_RespEMail.setText("E-mail");
			jLabel_RespEMail.setFont(fmeFrame.letra);
			jPanel_Difere = new JPanel();
			jPanel_Difere.setLayout(null);
			jPanel_Difere.setBounds(new Rectangle(9,35,624,56));
			jPanel_Difere.add(jLabel_RespNome);
			jPanel_Difere.add(getJTextField_RespNome());
			jPanel_Difere.add(jLabel_RespFunc);
			jPanel_Difere.add(getJTextField_RespFunc());
			jPanel_Difere.add(jLabel_RespMovel);
			jPanel_Difere.add(getJTextField_RespMovel());
			jPanel_Difere.add(jLabel_RespEMail);
			jPanel_Difere.add(getJTextField_RespEMail());
		}
		return jPanel_Difere;
	}


	/**
	 * This method initializes jTextField_RespNome	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_RespNome() {
		if (jTextField_RespNome == null) {
			jTextField_RespNome = new JTextField();
			jTextField_RespNome.setBounds(new Rectangle(69,4,256,18));
			jTextField_RespNome.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_RespNome.setFont(fmeFrame.letra);
		}
		return jTextField_RespNome;
	}

	/**
	 * This method initializes jTextField_RespFunc	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_RespFunc() {
		if (jTextField_RespFunc == null) {
			jTextField_RespFunc = new JTextField();
			jTextField_RespFunc.setBounds(new Rectangle(69,30,256,18));
			jTextField_RespFunc.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_RespFunc.setFont(fmeFrame.letra);
		}
		return jTextField_RespFunc;
	}

	/**
	 * This method initializes jTextField_RespMovel	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_RespMovel() {
		if (jTextField_RespMovel == null) {
			jTextField_RespMovel = new JTextField();
			jTextField_RespMovel.setBounds(new Rectangle(412,4,200,18));
			jTextField_RespMovel.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_RespMovel.setFont(fmeFrame.letra);
		}
		return jTextField_RespMovel;
	}

	/**
	 * This method initializes jTextField_RespEMail	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_RespEMail() {
		if (jTextField_RespEMail == null) {
			jTextField_RespEMail = new JTextField();
			jTextField_RespEMail.setBounds(new Rectangle(412,30,200,18));
			jTextField_RespEMail.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_RespEMail.setFont(fmeFrame.letra);
		}
		return jTextField_RespEMail;
	}


	

	/**
	 * This method initializes jPanel_Consultora	
	 * 	
	 * @return javax.swing.JPanel	

	 */
	private JPanel getJPanel_Consultora() {
		// Consultant section. The 345 height given here is replaced by 72 or 339 before the first
		// layout. Every consultant field is added directly to this panel between y 70 and y 332,
		// inside the band covered by the hidden jPanel_Consult. That is why the panel's height can
		// cut them off when "Sim" is unticked.
		if (jPanel_Consultora == null) {
			jLabel_Consultora = new JLabel();
			jLabel_Consultora.setBounds(new Rectangle(12,10,612,18));
			jLabel_Consultora.setText("Entidade consultora responsável pela elaboração do pedido de apoio");
			jLabel_Consultora.setFont(fmeFrame.letra_titulo);
			jLabel_ConsultSN = new JLabel();
			jLabel_ConsultSN.setBounds(new Rectangle(12,36,310,18));
			jLabel_ConsultSN.setText("O pedido de apoio foi elaborado por uma entidade consultora?");
			jLabel_ConsultSN.setFont(fmeFrame.letra);
			jLabel_QualTecnico = new JLabel();
			jLabel_QualTecnico.setBounds(new Rectangle(12,226,612,18));
			jLabel_QualTecnico.setText("Qualificação do responsável pela elaboração do pedido de apoio");
			jLabel_QualTecnico.setFont(fmeFrame.letra_titulo);
			jLabel_NomeTecnico = new JLabel();
			jLabel_NomeTecnico.setBounds(new Rectangle(12,252,612,18));
			jLabel_NomeTecnico.setText("Nome do técnico responsável pela elaboração/acompanhamento");
			jLabel_NomeTecnico.setFont(fmeFrame.letra);
			jLabel_HabTecnico = new JLabel();
			jLabel_HabTecnico.setBounds(new Rectangle(12,296,612,18));
			jLabel_HabTecnico.setText("Habilitações do responsável pela elaboração do pedido de apoio");
			jLabel_HabTecnico.setFont(fmeFrame.letra);
			jLabel_ConsEmail = new JLabel();
			jLabel_ConsEmail.setBounds(new Rectangle(325,200,76,18));
			jLabel_ConsEmail.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_ConsEmail.setText("E-mail");
			jLabel_ConsEmail.setFont(fmeFrame.letra);
			jLabel_ConsTelefone = new JLabel();
			jLabel_ConsTelefone.setBounds(new Rectangle(12,200,85,18));
			jLabel_ConsTelefone.setText("Telefone(s)");
			jLabel_ConsTelefone.setFont(fmeFrame.letra);
			jLabel_ConsContacto = new JLabel();
			jLabel_ConsContacto.setBounds(new Rectangle(12,174,85,18));
			jLabel_ConsContacto.setText("Contacto");
			jLabel_ConsContacto.setFont(fmeFrame.letra);
			jLabel_ConsCodPostal = new JLabel();
			jLabel_ConsCodPostal.setBounds(new Rectangle(12,148,83,18));
			jLabel_ConsCodPostal.setText("Código Postal");
			jLabel_ConsCodPostal.setFont(fmeFrame.letra);
			jLabel_ConsMorada = new JLabel();
			jLabel_ConsMorada.setBounds(new Rectangle(12,122,163,18));
			jLabel_ConsMorada.setText("Morada (Sede Social)");
			jLabel_ConsMorada.setFont(fmeFrame.letra);
			jLabel_ConsNome = new JLabel();
			jLabel_ConsNome.setBounds(new Rectangle(12,96,163,18));
			jLabel_ConsNome.setText("Nome ou Designação Social");
			jLabel_ConsNome.setFont(fmeFrame.letra);
			jLabel_ConsNIF = new JLabel();
			jLabel_ConsNIF.setBounds(new Rectangle(12,70,163,18));
			jLabel_ConsNIF.setText("Nº de Identificação Fiscal");
			jLabel_ConsNIF.setFont(fmeFrame.letra);
			jPanel_Consultora = new JPanel();
			jPanel_Consultora.setLayout(null);
			jPanel_Consultora.setBounds(new Rectangle(14,811,640,345));
			jPanel_Consultora.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Consultora.add(jLabel_Consultora, null);
			jPanel_Consultora.add(jLabel_ConsultSN, null);
			jPanel_Consultora.add(getJCheckBox_Consult_Sim(), null);
			jPanel_Consultora.add(getJCheckBox_Consult_Nao(), null);
			// Grouping runs after both yes/no boxes exist, because the group reads the fields
			// directly.
			this.getJButtonGroup_Consult();
			// Added only so it sits in the component tree. It is never shown and holds no
			// children.
			jPanel_Consultora.add(getJPanel_Consult(), null);
			jPanel_Consultora.add(jLabel_ConsNIF, null);
			jPanel_Consultora.add(getJTextField_ConsNIF(), null);
			jPanel_Consultora.add(jLabel_ConsNome, null);
			jPanel_Consultora.add(getJTextField_ConsNome(), null);
			jPanel_Consultora.add(jLabel_ConsMorada, null);
			jPanel_Consultora.add(getJTextField_ConsMorada(), null);
			jPanel_Consultora.add(jLabel_ConsCodPostal, null);
			jPanel_Consultora.add(getJTextField_ConsCodPostal(), null);
			jPanel_Consultora.add(getJTextField_ConsLocPostal(), null);
			jPanel_Consultora.add(jLabel_ConsContacto, null);
			jPanel_Consultora.add(getJTextField_ConsContacto(), null);
			jPanel_Consultora.add(jLabel_ConsTelefone, null);
			jPanel_Consultora.add(getJTextField_ConsTelefone(), null);
			jPanel_Consultora.add(jLabel_ConsEmail, null);
			jPanel_Consultora.add(getJTextField_ConsEmail(), null);
			jPanel_Consultora.add(jLabel_QualTecnico, null);
			jPanel_Consultora.add(jLabel_NomeTecnico, null);
			jPanel_Consultora.add(getJTextField_NomeTecnico(), null);
			jPanel_Consultora.add(jLabel_HabTecnico, null);
			jPanel_Consultora.add(getJTextField_HabTecnico(), null);
		}
		return jPanel_Consultora;
	}

	/**
	 * This method initializes jTextField_NomeTecnico	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_NomeTecnico() {
		if (jTextField_NomeTecnico == null) {
			jTextField_NomeTecnico = new JTextField();
			jTextField_NomeTecnico.setBounds(new Rectangle(12,270,612,18));
			jTextField_NomeTecnico.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_NomeTecnico.setFont(fmeFrame.letra);
		}
		return jTextField_NomeTecnico;
	}

	/**
	 * This method initializes jTextField_HabTecnico	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_HabTecnico() {
		if (jTextField_HabTecnico == null) {
			jTextField_HabTecnico = new JTextField();
			jTextField_HabTecnico.setBounds(new Rectangle(12,314,612,18));
			jTextField_HabTecnico.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_HabTecnico.setFont(fmeFrame.letra);
		}
		return jTextField_HabTecnico;
	}

	/**
	 * This method initializes jPanel_Consult	
	 * 	
	 * @return javax.swing.JPanel	

	 */
	private JPanel getJPanel_Consult() {
		// Empty, invisible placeholder. positionPanels and refresh read only its y (66) and height
		// (267) to size the consultant section. Moving or resizing it changes the expanded height,
		// for example to 66 + 300 + 6 = 372 if its height were 300.
		if (jPanel_Consult == null) {
			jPanel_Consult = new JPanel();
			jPanel_Consult.setLayout(null);
			jPanel_Consult.setBounds(new Rectangle(8,66,624,267));
			jPanel_Consult.setVisible(false);
		}
		return jPanel_Consult;
	}


	/**
	 * This method initializes jCheckBox_Consult_Sim	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Consult_Sim() {
		if (jCheckBox_Consult_Sim == null) {
			jCheckBox_Consult_Sim = new JCheckBox();
			jCheckBox_Consult_Sim.setBounds(new Rectangle(340,36,60,18));
			jCheckBox_Consult_Sim.setText("Sim");
			jCheckBox_Consult_Sim.setFont(fmeFrame.letra);
			// Item events fire on both selection and deselection, including those caused by the
			// group. Choosing "Não" after "Sim", or selecting the hidden clear box, deselects
			// "Sim" and lands here. refresh toggles the consultant fields, then positionPanels
			// resizes and restacks the page. Programmatic setSelected calls also fire this
			// listener.
			jCheckBox_Consult_Sim.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					Frame_IdPromotor.this.refresh();
					Frame_IdPromotor.this.positionPanels();
				}
			});
		}
		return jCheckBox_Consult_Sim;
	}

	/**
	 * This method initializes jCheckBox_Consult_Nao	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Consult_Nao() {
		if (jCheckBox_Consult_Nao == null) {
			jCheckBox_Consult_Nao = new JCheckBox();
			jCheckBox_Consult_Nao.setBounds(new Rectangle(400,36,60,18));
			jCheckBox_Consult_Nao.setText("Não");
			jCheckBox_Consult_Nao.setFont(fmeFrame.letra);
		}
		return jCheckBox_Consult_Nao;
	}

	/**
	 * Makes "Sim", "Não" and the hidden clear box exclusive. It runs after both visible boxes have
	 * been created in getJPanel_Consultora.
	 */
	private ButtonGroup getJButtonGroup_Consult() {
		if (jButtonGroup_Consult == null) {
			jButtonGroup_Consult = new ButtonGroup();
			jButtonGroup_Consult.add(jCheckBox_Consult_Sim);
			jButtonGroup_Consult.add(jCheckBox_Consult_Nao);
			jButtonGroup_Consult.add(jCheckBox_ConsultClear);
		}
		return jButtonGroup_Consult;
	}

	/**
	 * This method initializes jTextField_ConsNIF	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_ConsNIF() {
		if (jTextField_ConsNIF == null) {
			jTextField_ConsNIF = new JTextField();
			jTextField_ConsNIF.setBounds(new Rectangle(175,70,95,18));
			jTextField_ConsNIF.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ConsNIF.setFont(fmeFrame.letra);
		}
		return jTextField_ConsNIF;
	}

	/**
	 * This method initializes jTextField_ConsNome	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_ConsNome() {
		if (jTextField_ConsNome == null) {
			jTextField_ConsNome = new JTextField();
			jTextField_ConsNome.setBounds(new Rectangle(175,96,442,18));
			jTextField_ConsNome.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ConsNome.setFont(fmeFrame.letra);
		}
		return jTextField_ConsNome;
	}

	/**
	 * This method initializes jTextField_ConsMorada	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_ConsMorada() {
		if (jTextField_ConsMorada == null) {
			jTextField_ConsMorada = new JTextField();
			jTextField_ConsMorada.setBounds(new Rectangle(175,122,442,18));
			jTextField_ConsMorada.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ConsMorada.setFont(fmeFrame.letra);
		}
		return jTextField_ConsMorada;
	}

	/**
	 * This method initializes jTextField_ConsCodPostal	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_ConsCodPostal() {
		if (jTextField_ConsCodPostal == null) {
			jTextField_ConsCodPostal = new JTextField();
			jTextField_ConsCodPostal.setBounds(new Rectangle(109,148,60,18));
			jTextField_ConsCodPostal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ConsCodPostal.setFont(fmeFrame.letra);
		}
		return jTextField_ConsCodPostal;
	}

	/**
	 * This method initializes jTextField_ConsLocPostal	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_ConsLocPostal() {
		if (jTextField_ConsLocPostal == null) {
			jTextField_ConsLocPostal = new JTextField();
			jTextField_ConsLocPostal.setBounds(new Rectangle(175,148,146,18));
			jTextField_ConsLocPostal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ConsLocPostal.setFont(fmeFrame.letra);
		}
		return jTextField_ConsLocPostal;
	}

	/**
	 * This method initializes jTextField_ConsContacto	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_ConsContacto() {
		if (jTextField_ConsContacto == null) {
			jTextField_ConsContacto = new JTextField();
			jTextField_ConsContacto.setBounds(new Rectangle(109,174,507,18));
			jTextField_ConsContacto.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ConsContacto.setFont(fmeFrame.letra);
		}
		return jTextField_ConsContacto;
	}

	/**
	 * This method initializes jTextField_ConsTelefone	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_ConsTelefone() {
		if (jTextField_ConsTelefone == null) {
			jTextField_ConsTelefone = new JTextField();
			jTextField_ConsTelefone.setBounds(new Rectangle(109,200,210,18));
			jTextField_ConsTelefone.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ConsTelefone.setFont(fmeFrame.letra);
		}
		return jTextField_ConsTelefone;
	}

	/**
	 * This method initializes jTextField_ConsEmail	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_ConsEmail() {
		if (jTextField_ConsEmail == null) {
			jTextField_ConsEmail = new JTextField();
			jTextField_ConsEmail.setBounds(new Rectangle(405,200,211,18));
			jTextField_ConsEmail.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ConsEmail.setFont(fmeFrame.letra);
		}
		return jTextField_ConsEmail;
	}

	/**
	 * Builds a fresh print handler for this page on each call and configures it before printing.
	 * The title and page number are derived from the caption of the current page, and the footer
	 * shows the stored "nome" value.
	 */
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();
		this.print_handler = new CHPrint(this);
		this.print_handler.start();
		// Scales the output to 1.05 times the Promotor section's width: 1.05 × 640 = 672 pixels
		// with the width positionPanels sets.
		this.print_handler.scaleToWidth((int)(1.05 * this.jPanel_Promotor.getWidth()));
		this.print_handler.margem_y = 50;
		this.print_handler.header           = _lib.get_titulo(caption);
		this.print_handler.footer_medida    = "Formulário PRODER";
		this.print_handler.footer_pag       = _lib.get_pagina(caption);
		this.print_handler.footer_promotor  = CBData.Promotor.getByName("nome").v;
		this.print_handler.print_page();
	}

	/**
	 * Delegates each page to the handler. print_handler is only assigned in print_page, so this
	 * must not be reached before print_page has run.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return this.print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Clears the three data groups behind this page, then re-initialises DadosGerais. init must
	 * follow the clear, or the cleared state would remain.
	 */
	public void clear_page() {
		CBData.DadosGerais.clear();
		CBData.Promotor.clear();
		CBData.RegimeIva.clear();
		CBData.DadosGerais.init();
	}

	/**
	 * Collects validation results into one group named after this page's caption. They are added
	 * in a fixed order: DadosGerais, Promotor and RegimeIva through validar, then Promotor's
	 * validar3 and validar2. Each call receives null.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("IdPromotor"));
		grp.add_grp(CBData.DadosGerais.validar(null));
		grp.add_grp(CBData.Promotor.validar(null));
		grp.add_grp(CBData.RegimeIva.validar(null));
		
		grp.add_grp(CBData.Promotor.validar3(null));
		grp.add_grp(CBData.Promotor.validar2(null));
		return grp;
	}

	/**
	 * This method initializes jPanel_EmpCaixa	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_EmpCaixa() {
		// Small bordered box for the person type, with the Colectiva and Singular captions beside
		// two disabled boxes. The button group is built last, because it reads the box fields
		// directly.
		if (jPanel_EmpCaixa == null) {
			jPanel_EmpCaixa = new JPanel();
			jPanel_EmpCaixa.setLayout(null);
			jPanel_EmpCaixa.setBounds(new Rectangle(422,9,199,47));
			jPanel_EmpCaixa.setBorder(BorderFactory.createLineBorder(Color.black));
			jPanel_EmpCaixa.add(jLabel_Empresa, null);
			jPanel_EmpCaixa.add(jLabel_Colectiva, null);
			jPanel_EmpCaixa.add(jLabel_Singular, null);
			jPanel_EmpCaixa.add(getJCheckBox_Colectiva(), null);
			jPanel_EmpCaixa.add(getJCheckBox_Singular(), null);
			this.getJButtonGroup_Pessoa();
		}
		return jPanel_EmpCaixa;
	}

	/**
	 * This method initializes jPanel_EnquadramentoIva	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_EnquadramentoIva() {
		// VAT regime section, with liable options on the left and exempt options on the right. The
		// six regime boxes form one exclusive group. The "not registered" box jCheckBox_np is
		// outside that group and disables the six when ticked. The rate label and field start
		// hidden.
		if (jPanel_EnquadramentoIva == null) {
			jLabel_Iva11 = new JLabel();
			jLabel_Iva11.setBounds(new Rectangle(365,11,140,18));
			jLabel_Iva11.setText("Sujeito Não inscrito");
			jLabel_Iva11.setFont(fmeFrame.letra);
			jLabel_Iva2 = new JLabel();
			jLabel_Iva2.setBounds(new Rectangle(366,41,107,15));
			jLabel_Iva2.setText("Sujeito Isento de IVA");
			jLabel_Iva2.setFont(fmeFrame.letra);
			jLabel_Iva1 = new JLabel();
			jLabel_Iva1.setBounds(new Rectangle(29,41,116,15));
			jLabel_Iva1.setText("Sujeito Passivo de IVA");
			jLabel_Iva1.setFont(fmeFrame.letra);
			jLabel_EnquadramentoIva = new JLabel();
			jLabel_EnquadramentoIva.setBounds(new Rectangle(12,10,221,18));
			jLabel_EnquadramentoIva.setText("Enquadramento do Regime do IVA");
			jLabel_EnquadramentoIva.setFont(fmeFrame.letra_titulo);
			jPanel_EnquadramentoIva = new JPanel();
			jPanel_EnquadramentoIva.setLayout(null);
			jPanel_EnquadramentoIva.setBounds(new Rectangle(11,594,640,103));
			jPanel_EnquadramentoIva.setBorder(BorderFactory.createEtchedBorder());
			jPanel_EnquadramentoIva.add(jLabel_EnquadramentoIva, null);
			jPanel_EnquadramentoIva.add(jLabel_Iva1, null);
			jPanel_EnquadramentoIva.add(jLabel_Iva2, null);
			jPanel_EnquadramentoIva.add(getJCheckBox_RN(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_AR(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_PR(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_art9(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_art2(), null);
			jPanel_EnquadramentoIva.add(getJCheckBox_art53(), null);
			jPanel_EnquadramentoIva.add(this.getJLabel_Taxa(), null);
			jPanel_EnquadramentoIva.add(this.getJTextField_Taxa(), null);
			jPanel_EnquadramentoIva.add(jLabel_Iva11, null);
			jPanel_EnquadramentoIva.add(getJCheckBox_np(), null);
			// Grouping runs after all six regime boxes have been added.
			this.getJButtonGroup_Iva();
		}
		return jPanel_EnquadramentoIva;
	}
	
	/**
	 * Hidden at creation and shown by setVisibleListener when the Pro-rata box is clicked.
	 */
	public JLabel getJLabel_Taxa() {
		if (jLabel_taxa == null) {
			jLabel_taxa = new JLabel();
			jLabel_taxa.setBounds(new Rectangle(253,76,31,16));
			jLabel_taxa.setText("Taxa");
			jLabel_taxa.setFont(fmeFrame.letra);
			jLabel_taxa.setVisible(false);
		}
		return jLabel_taxa;
	}
	
	/**
	 * Only one of the six regime options can be ticked at a time. Selecting the hidden
	 * jCheckBox_IvaClear unticks all of them.
	 */
	private ButtonGroup getJButtonGroup_Iva() {
		if (jButtonGroup_Iva == null) {
			jButtonGroup_Iva = new ButtonGroup();
			jButtonGroup_Iva.add(jCheckBox_RN);
			jButtonGroup_Iva.add(jCheckBox_AR);
			jButtonGroup_Iva.add(jCheckBox_PR);
			jButtonGroup_Iva.add(jCheckBox_art9);
			jButtonGroup_Iva.add(jCheckBox_art2);
			jButtonGroup_Iva.add(jCheckBox_art53);
			jButtonGroup_Iva.add(jCheckBox_IvaClear);
		}
		return jButtonGroup_Iva;
	}

	/**
	 * This method initializes jCheckBox_RN	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_RN() {
		if (jCheckBox_RN == null) {
			jCheckBox_RN = new JCheckBox();
			jCheckBox_RN.setBounds(new Rectangle(155,41,96,14));
			jCheckBox_RN.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_RN.setText("Regime Normal");
			jCheckBox_RN.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			// Clicking this option hides the rate label and field, as every regime option except
			// Pro-rata does.
			jCheckBox_RN.addActionListener(new setNotVisibleListener());
			jCheckBox_RN.setFont(fmeFrame.letra);
		}
		return jCheckBox_RN;
	}

	/**
	 * This method initializes jCheckBox_AR	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_AR() {
		if (jCheckBox_AR == null) {
			jCheckBox_AR = new JCheckBox();
			jCheckBox_AR.setBounds(new Rectangle(149,55,102,22));
			jCheckBox_AR.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_AR.setText("Afectação Real");
			jCheckBox_AR.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			jCheckBox_AR.addActionListener(new setNotVisibleListener());
			jCheckBox_AR.setFont(fmeFrame.letra);
		}
		return jCheckBox_AR;
	}

	/**
	 * This method initializes jCheckBox_PR	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_PR() {
		if (jCheckBox_PR == null) {
			jCheckBox_PR = new JCheckBox();
			jCheckBox_PR.setBounds(new Rectangle(187,76,65,16));
			jCheckBox_PR.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_PR.setText("Pro-rata");
			jCheckBox_PR.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			// The only regime option that shows the rate field when clicked.
			jCheckBox_PR.addActionListener(new setVisibleListener());
			jCheckBox_PR.setFont(fmeFrame.letra);
		}
		return jCheckBox_PR;
	}

	/**
	 * This method initializes jCheckBox_art9	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_art9() {
		if (jCheckBox_art9 == null) {
			jCheckBox_art9 = new JCheckBox();
			jCheckBox_art9.setBounds(new Rectangle(477,41,71,14));
			jCheckBox_art9.setFont(fmeFrame.letra);
			jCheckBox_art9.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_art9.setText("Artº.9º");
			jCheckBox_art9.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			jCheckBox_art9.addActionListener(new setNotVisibleListener());
		}
		return jCheckBox_art9;
	}

	/**
	 * This method initializes jCheckBox_art2	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_art2() {
		if (jCheckBox_art2 == null) {
			jCheckBox_art2 = new JCheckBox();
			jCheckBox_art2.setBounds(new Rectangle(477,55,71,22));
			jCheckBox_art2.setFont(fmeFrame.letra);
			jCheckBox_art2.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_art2.setText("Artº.2º");
			jCheckBox_art2.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			jCheckBox_art2.addActionListener(new setNotVisibleListener());
		}
		return jCheckBox_art2;
	}

	/**
	 * This method initializes jCheckBox_art53	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_art53() {
		if (jCheckBox_art53 == null) {
			jCheckBox_art53 = new JCheckBox();
			jCheckBox_art53.setBounds(new Rectangle(471,76,71,16));
			jCheckBox_art53.setFont(fmeFrame.letra);
			jCheckBox_art53.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_art53.setText("Artº.53º");
			jCheckBox_art53.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			jCheckBox_art53.addActionListener(new setNotVisibleListener());
		}
		return jCheckBox_art53;
	}

	/**
	 * This method initializes jTextField_Taxa	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_Taxa() {
		// Hidden at creation. It has no font set here, unlike the other fields on the page.
		if (jTextField_Taxa == null) {
			jTextField_Taxa = new JTextField();
			jTextField_Taxa.setBounds(new Rectangle(285,76,37,16));
			jTextField_Taxa.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Taxa.setVisible(false);
		}
		return jTextField_Taxa;
	}

	/**
	 * Hides the rate label and field. Action events come from user clicks or doClick, not from
	 * setSelected, so a regime box ticked from code leaves the rate field as it was.
	 */
	class setNotVisibleListener implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			jTextField_Taxa.setVisible(false);
			jLabel_taxa.setVisible(false);
		}
	}
	
	/**
	 * Shows the rate label and field when Pro-rata is clicked. The same rule applies: programmatic
	 * setSelected does not trigger it.
	 */
	class setVisibleListener implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			jTextField_Taxa.setVisible(true);
			jLabel_taxa.setVisible(true);
		}
	}
	
	/**
	 * Finds the "LocInter" page, sets its showIVA flag, and calls updateUI on seven CBData members
	 * so they redraw using the new flag. The cast assumes that page is a Frame_LocInter.
	 */
	class showIVA implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			Frame_LocInter PAG = (Frame_LocInter)fmeFrame.Paginas.getPage("LocInter");
			PAG.showIVA = true;
			CBData.cinegetic.updateUI();
			CBData.pesca.updateUI();
			CBData.apicultura.updateUI();
			CBData.cogus.updateUI();
			CBData.plantas.updateUI();
			CBData.frutos.updateUI();
			CBData.OCE.updateUI();
		}	
	}

	/**
	 * Mirror of showIVA: it clears the flag on the "LocInter" page and redraws the same seven
	 * members.
	 */
	class dontShowIVA implements ActionListener {
		public void actionPerformed(ActionEvent arg0) {
			Frame_LocInter PAG = (Frame_LocInter)fmeFrame.Paginas.getPage("LocInter");
			PAG.showIVA = false;
			CBData.cinegetic.updateUI();
			CBData.pesca.updateUI();
			CBData.apicultura.updateUI();
			CBData.cogus.updateUI();
			CBData.plantas.updateUI();
			CBData.frutos.updateUI();
			CBData.OCE.updateUI();
		}	
	}
	/**
	 * This method initializes jPanel_Investimento	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Investimento() {
		// Investment section. The question runs over two title lines, answered by the "Sim" and
		// "Não" boxes on the right. The constitution and activity-start date fields below stay
		// read-only until "Sim" is ticked. positionPanels keeps the creation height of 124.
		if (jPanel_Investimento == null) {
			jLabel_datacontabilidade = new JLabel();
			jLabel_datacontabilidade.setBounds(new Rectangle(360,64,22,18));
			jLabel_datacontabilidade.setText("Data de Início de contabilidade:");
			jLabel_datacontabilidade.setFont(fmeFrame.letra);
			jLabel_datacontabilidade.setVisible(false);
			jLabel_Investimento2 = new JLabel();
			jLabel_Investimento2.setBounds(new Rectangle(12,28,584,18));
			jLabel_Investimento2.setText("cogumelos silvestres, de plantas aromáticas, condimentares e/ou medicinais ou de frutos silvestres?");
			jLabel_Investimento2.setFont(fmeFrame.letra_titulo);
			jLabel_dataactividade = new JLabel();
			jLabel_dataactividade.setBounds(new Rectangle(13,95,147,18));
			jLabel_dataactividade.setText("Data de Início da actividade:");
			jLabel_dataactividade.setFont(fmeFrame.letra);
			jLabel_dataconst = new JLabel();
			jLabel_dataconst.setBounds(new Rectangle(14,65,113,18));
			jLabel_dataconst.setText("Data da Constituição:");
			jLabel_dataconst.setFont(fmeFrame.letra);
			jLabel_Investimento = new JLabel();
			jLabel_Investimento.setBounds(new Rectangle(12,10,612,18));
			jLabel_Investimento.setText("Trata-se de um investimento em: Gestão cinegética em Zonas de Caça Turística / Apicultura / Produção de");
			jLabel_Investimento.setFont(fmeFrame.letra_titulo);
			jPanel_Investimento = new JPanel();
			jPanel_Investimento.setLayout(null);
			jPanel_Investimento.setBounds(new Rectangle(12,1160,633,124));
			jPanel_Investimento.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Investimento.add(jLabel_Investimento, null);
			jPanel_Investimento.add(jLabel_dataconst, null);
			jPanel_Investimento.add(jLabel_dataactividade, null);
			jPanel_Investimento.add(getJTextField_dataconst(), null);
			jPanel_Investimento.add(getJTextField_dataactividade(), null);
			jPanel_Investimento.add(jLabel_Investimento2, null);
			jPanel_Investimento.add(getJCheckBox_cont(), null);
			jPanel_Investimento.add(jLabel_datacontabilidade, null);
			jPanel_Investimento.add(getJTextField_datacontabilidade(), null);
			jPanel_Investimento.add(getJCheckBox_cont1(), null);
			// The group's getter builds the boxes itself if they do not exist yet, but here they
			// already do.
			this.getJButtonGroup_inv();
		}
		return jPanel_Investimento;
	}

	/**
	 * This method initializes jTextField_dataconst	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_dataconst() {
		// Read-only at creation. The "Sim" box's item listener switches editing on and off.
		if (jTextField_dataconst == null) {
			jTextField_dataconst = new JFormattedTextField();
			jTextField_dataconst.setBounds(new Rectangle(172,65,141,18));
			jTextField_dataconst.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_dataconst.setEditable(false);
			jTextField_dataconst.setFont(fmeFrame.letra);
		}
		return jTextField_dataconst;
	}

	/**
	 * This method initializes jTextField_dataactividade	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_dataactividade() {
		if (jTextField_dataactividade == null) {
			jTextField_dataactividade = new JFormattedTextField();
			jTextField_dataactividade.setBounds(new Rectangle(172,95,141,18));
			jTextField_dataactividade.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_dataactividade.setEditable(false);
			jTextField_dataactividade.setFont(fmeFrame.letra);
		}
		return jTextField_dataactividade;
	}

	/**
	 * This method initializes jCheckBox_cont	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_cont() {
		if (jCheckBox_cont == null) {
			jCheckBox_cont = new JCheckBox();
			jCheckBox_cont.setBounds(new Rectangle(481,52,47,26));
			jCheckBox_cont.setText("Sim");
			// Fires on selection and on deselection. Ticking "Sim" makes both dates editable.
			// Ticking "Não" or the hidden clear box deselects "Sim" through the group, which makes
			// both read-only again. Text already typed stays in the fields.
			jCheckBox_cont.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					jTextField_dataconst.setEditable(jCheckBox_cont.isSelected());
					jTextField_dataactividade.setEditable(jCheckBox_cont.isSelected());
				}
			});
			jCheckBox_cont.setFont(fmeFrame.letra);
		}
		return jCheckBox_cont;
	}
	
	

	/**
	 * This method initializes jTextField_datacontabilidade	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_datacontabilidade() {
		if (jTextField_datacontabilidade == null) {
			jTextField_datacontabilidade = new JFormattedTextField();
			jTextField_datacontabilidade.setBounds(new Rectangle(370,95,19,18));
			jTextField_datacontabilidade.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_datacontabilidade.setEditable(false);
			jTextField_datacontabilidade.setFont(fmeFrame.letra);
			jTextField_datacontabilidade.setVisible(false);
		}
		return jTextField_datacontabilidade;
	}
	
	/**
	 * This method initializes jPanel_Aut1	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Aut1() {
		// Consent panel in the top row, with a declaration, a small-font notice and one "Autorizo"
		// box that belongs to no group. positionPanels overrides its bounds to x 115, width 540,
		// height 95.
		if (jPanel_Aut1 == null) {
			jLabel_Obs = new JLabel();
			jLabel_Obs.setBounds(new Rectangle(10,45,513,41));
			jLabel_Obs.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			jLabel_Obs.setText("<html>Os dados pessoais recolhidos destinam-se exclusivamente à identificação e análise do presente pedido de apoio para efeitos de eventual concessão de financiamento. O promotor tem, nos termos legais, o direito de informação, acesso e oposição ao tratamento dos dados  recolhidos.</html>");
			jLabel_Obs.setFont(fmeFrame.letra_pequena);
			jLabel_Aut1 = new JLabel();
			jLabel_Aut1.setBounds(new Rectangle(11,7,428,35));
			jLabel_Aut1.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			jLabel_Aut1.setText("<html>Declaro que autorizo a transmissão dos dados pessoais constantes desta candidatura para efeitos de outorga do  contrato de financiamento respectivo.</html>");
			jLabel_Aut1.setFont(fmeFrame.letra);
			jPanel_Aut1 = new JPanel();
			jPanel_Aut1.setLayout(null);
			jPanel_Aut1.setBounds(new Rectangle(117,28,532,100));
			jPanel_Aut1.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Aut1.add(jLabel_Aut1, null);
			jPanel_Aut1.add(jLabel_Obs, null);
			jPanel_Aut1.add(getJCheckBox_Aut(), null);
		}
		return jPanel_Aut1;
	}

	/**
	 * This method initializes jCheckBox_Aut	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Aut() {
		if (jCheckBox_Aut == null) {
			jCheckBox_Aut = new JCheckBox();
			jCheckBox_Aut.setBounds(new Rectangle(449,7,71,31));
			jCheckBox_Aut.setText("Autorizo");
			jCheckBox_Aut.setFont(fmeFrame.letra);
		}
		return jCheckBox_Aut;
	}

	/**
	 * This method initializes jPanel_CAE	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_CAE() {
		// Section with the CAE activity table in a scroll pane and five row buttons along the top
		// edge.
		if (jPanel_CAE == null) {
			jLabel_CAE = new JLabel();
			jLabel_CAE.setBounds(new Rectangle(12,10,334,18));
			jLabel_CAE.setText("Actividades Económicas do Promotor");
			jLabel_CAE.setFont(fmeFrame.letra_titulo);
			jPanel_CAE = new JPanel();
			jPanel_CAE.setLayout(null);
			jPanel_CAE.setBounds(new Rectangle(17,1212,630,148));
			jPanel_CAE.setBorder(BorderFactory.createEtchedBorder());
			jPanel_CAE.add(jLabel_CAE, null);
			jPanel_CAE.add(getJScrollPane_CAE(), null);
			jPanel_CAE.add(getJButton_CAEDel(), null);
			jPanel_CAE.add(getJButton_CAEIns(), null);
			jPanel_CAE.add(getJButton_CAEAdd(), null);
			jPanel_CAE.add(getJButton_CAEUp(), null);
			jPanel_CAE.add(getJButton_CAECopy(), null);
		}
		return jPanel_CAE;
	}

	/**
	 * This method initializes jScrollPane_CAE	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_CAE() {
		// Vertical scrolling is always shown and horizontal scrolling never is, so the table's
		// columns have to fit the 610 pixel width.
		if (jScrollPane_CAE == null) {
			jScrollPane_CAE = new JScrollPane();
			jScrollPane_CAE.setBounds(new Rectangle(14,36,610,101));
			jScrollPane_CAE.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_CAE.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_CAE.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_CAE.setViewportView(getJTable_CAE());
		}
		return jScrollPane_CAE;
	}

	/**
	 * This method initializes jTable_CAE	
	 * 	
	 * @return JTable_Tip	
	 */
	public JTable_Tip getJTable_CAE() {
		// Row height 18 matches the 18 pixel field height used across the page.
		if (jTable_CAE == null) {
			jTable_CAE = new JTable_Tip();
			jTable_CAE.setRowHeight(18);
		}    
		return jTable_CAE;
	}
	
	/**
	 * Lazily returns the CAE table as a generic Component, creating the table on the first call.
	 */
	private Component getComponent() {
		if (component == null) {
			component = getJTable_CAE();
		}
		return component;
	}

	/**
	 * This method initializes jButton_CAEDel	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_CAEDel() {
		// Row buttons get their icons from fmeFrame and are placed right to left along the top
		// edge: delete at x 587, insert at 552, new at 516, swap at 480 and copy at 443.
		if (jButton_CAEDel == null) {
			jButton_CAEDel = new JButton(fmeFrame.apagarLinha);
			jButton_CAEDel.setBounds(new Rectangle(587,10,30,22));
			jButton_CAEDel.setToolTipText("Apagar Linha");
			jButton_CAEDel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		}
		return jButton_CAEDel;
	}

	/**
	 * This method initializes jButton_CAEIns	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_CAEIns() {
		if (jButton_CAEIns == null) {
			jButton_CAEIns = new JButton(fmeFrame.inserirLinha);
			jButton_CAEIns.setBounds(new Rectangle(552,11,30,22));
			jButton_CAEIns.setToolTipText("Inserir Linha");
			jButton_CAEIns.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		}
		return jButton_CAEIns;
	}

	/**
	 * This method initializes jButton_CAEAdd	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_CAEAdd() {
		if (jButton_CAEAdd == null) {
			jButton_CAEAdd = new JButton(fmeFrame.novaLinha);
			jButton_CAEAdd.setBounds(new Rectangle(516,11,30,22));
			jButton_CAEAdd.setToolTipText("Nova Linha");
			jButton_CAEAdd.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		}
		return jButton_CAEAdd;
	}

	/**
	 * This method initializes jButton_CAEUp	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_CAEUp() {
		if (jButton_CAEUp == null) {
			jButton_CAEUp = new JButton(fmeFrame.subirLinha);
			jButton_CAEUp.setBounds(new Rectangle(480,11,30,22));
			jButton_CAEUp.setToolTipText("Trocar Linhas");
			jButton_CAEUp.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		}
		return jButton_CAEUp;
	}

	/**
	 * This method initializes jButton_CAECopy	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_CAECopy() {
		if (jButton_CAECopy == null) {
			jButton_CAECopy = new JButton(fmeFrame.copiarLinha);
			jButton_CAECopy.setBounds(new Rectangle(443,11,30,22));
			jButton_CAECopy.setToolTipText("Copiar Linha");
			jButton_CAECopy.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		}
		return jButton_CAECopy;
	}

	/**
	 * This method initializes jComboBox_entidade	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	public SteppedComboBox getJComboBox_entidade() {
		// Entity box in the right column of the URL row. Each selection change, from the user or
		// from code, validates the "entidade" entry and discards any exception.
		if (jComboBox_entidade == null) {
			jComboBox_entidade = new SteppedComboBox();
			jComboBox_entidade.setBounds(new Rectangle(414,215,210,18));
			jComboBox_entidade.setFont(fmeFrame.letra);
			jComboBox_entidade.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_entidade.setBackground(Color.WHITE);
			jComboBox_entidade.addActionListener(new ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e){
					try {
						CBData.Promotor.getByName("entidade").vldOnline();
					} catch(Exception exc) {}
				}
			});
		}
		return jComboBox_entidade;
	}

	/**
	 * This method initializes jCheckBox_sim	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_sim() {
		if (jCheckBox_sim == null) {
			jCheckBox_sim = new JCheckBox();
			jCheckBox_sim.setBounds(new Rectangle(400,298,54,18));
			jCheckBox_sim.setFont(fmeFrame.letra);
			jCheckBox_sim.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_sim.setText("Sim");
			jCheckBox_sim.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			// Calls on_update("xp") only when "Sim" becomes selected. Choosing "Não" deselects
			// "Sim" and fires this listener, but the isSelected check skips the update in that
			// case.
			jCheckBox_sim.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (Frame_IdPromotor.this.jCheckBox_sim.isSelected())
						CBData.Promotor.on_update("xp");
				}
			});
		}
		return jCheckBox_sim;
	}

	/**
	 * This method initializes jCheckBox_nao	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_nao() {
		if (jCheckBox_nao == null) {
			jCheckBox_nao = new JCheckBox();
			jCheckBox_nao.setBounds(new Rectangle(466,298,56,18));
			jCheckBox_nao.setFont(fmeFrame.letra);
			jCheckBox_nao.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_nao.setText("Não");
			jCheckBox_nao.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		}
		return jCheckBox_nao;
	}

	

	/**
	 * This method initializes jCheckBox_np	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_np() {
		if (jCheckBox_np == null) {
			jCheckBox_np = new JCheckBox();
			jCheckBox_np.setBounds(new Rectangle(513,11,38,18));
			jCheckBox_np.setFont(fmeFrame.letra);
			// Item events also fire on setSelected, so loading a ticked state from code runs this
			// branch too. Ticking stores "1" in the v of "iva_n_inscrito", clears "regime_iva",
			// disables all six regime boxes and hides the rate field. Unticking stores the empty
			// string there and re-enables the six boxes, but the rate field stays hidden until
			// Pro-rata is clicked again.
			jCheckBox_np.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (jCheckBox_np.isSelected()) {
						CBData.RegimeIva.getByName("iva_n_inscrito").v = "1";
						CBData.RegimeIva.getByName("regime_iva").clear();
						jCheckBox_RN.setEnabled(false);
						jCheckBox_AR.setEnabled(false);
						jCheckBox_PR.setEnabled(false);
						jCheckBox_art9.setEnabled(false);
						jCheckBox_art2.setEnabled(false);
						jCheckBox_art53.setEnabled(false);
						jLabel_taxa.setVisible(false);
						jTextField_Taxa.setVisible(false);
					} else {
						CBData.RegimeIva.getByName("iva_n_inscrito").v = "";
						jCheckBox_RN.setEnabled(true);
						jCheckBox_AR.setEnabled(true);
						jCheckBox_PR.setEnabled(true);
						jCheckBox_art9.setEnabled(true);
						jCheckBox_art2.setEnabled(true);
						jCheckBox_art53.setEnabled(true);
					}
				}
			});
			// Has no caption of its own. The "Sujeito Não inscrito" label placed just to its left
			// describes it.
			jCheckBox_np.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_np.setText("");
			jCheckBox_np.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		}
		return jCheckBox_np;
	}

	/**
	 * This method initializes jCheckBox_sim1	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_sim1() {
		if (jCheckBox_sim1 == null) {
			jCheckBox_sim1 = new JCheckBox();
			jCheckBox_sim1.setBounds(new Rectangle(400,324,54,18));
			jCheckBox_sim1.setFont(fmeFrame.letra);
			jCheckBox_sim1.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_sim1.setText("Sim");
			jCheckBox_sim1.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			// Same pattern as the first experience question: on_update("xp1") runs only when this
			// box becomes selected.
			jCheckBox_sim1.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (Frame_IdPromotor.this.jCheckBox_sim1.isSelected())
						CBData.Promotor.on_update("xp1");
				}
			});
		}
		return jCheckBox_sim1;
	}

	/**
	 * This method initializes jCheckBox_nao1	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_nao1() {
		if (jCheckBox_nao1 == null) {
			jCheckBox_nao1 = new JCheckBox();
			jCheckBox_nao1.setBounds(new Rectangle(466,324,56,18));
			jCheckBox_nao1.setFont(fmeFrame.letra);
			jCheckBox_nao1.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_nao1.setText("Não");
			jCheckBox_nao1.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		}
		return jCheckBox_nao1;
	}

	/**
	 * This method initializes jCheckBox_cont1	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_cont1() {
		// "Não" answer to the investment question. It has no listener of its own; its effect comes
		// through the inv group deselecting "Sim".
		if (jCheckBox_cont1 == null) {
			jCheckBox_cont1 = new JCheckBox();
			jCheckBox_cont1.setBounds(new Rectangle(548,52,47,26));
			jCheckBox_cont1.setText("Não");
			jCheckBox_cont1.setFont(fmeFrame.letra);
		}
		return jCheckBox_cont1;
	}

	/**
	 * This method initializes jComboBox_estadocivil	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	public SteppedComboBox getJComboBox_estadocivil() {
		if (jComboBox_estadocivil == null) {
			jComboBox_estadocivil = new SteppedComboBox();
			jComboBox_estadocivil.setBounds(new Rectangle(136,268,210,20));
			jComboBox_estadocivil.setFont(fmeFrame.letra);
			jComboBox_estadocivil.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_estadocivil.setBackground(Color.WHITE);
			// Disabled at creation, so the user cannot pick a value until it is enabled. Each
			// selection change validates the "estado_civil" entry and discards any exception.
			jComboBox_estadocivil.setEnabled(false);
			jComboBox_estadocivil.addActionListener(new ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e){
					try {
						CBData.Promotor.getByName("estado_civil").vldOnline();
					} catch(Exception exc) {}
				}
			});
		}
		return jComboBox_estadocivil;
	}

}
