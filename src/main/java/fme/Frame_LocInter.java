/*
 * Builds one form page as a Swing frame with seven stacked sections, each holding a table, five
 * row buttons, a map button and read-only totals, and sends every button click to the matching
 * object held in CBData. Construction runs initialize, which builds every section through
 * getJContentPane, and then refresh. refresh uses CBData.Operacao to pick which of the first six
 * sections to show, records that choice in six static flags and restacks the visible panels
 * vertically, with the OCE section always last. validar_pg reads those flags, so its result
 * follows the latest refresh, and print relies on the handler that print_page creates. Table
 * selection listeners keep each map button's enabled state, icon and tooltip in step with the
 * selected row's geo column.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

public class Frame_LocInter extends DefaultFrame implements Pagina_Base{

	/**
	 * These six flags are static, so every instance shares them: refresh clears them and sets the
	 * ones it needs, and validar_pg reads them to choose which sections to validate. Each flag
	 * belongs to one section: needCin to jPanel_localInter, needPesca to jPanel_especies, needApic
	 * to jPanel_prep, needCogus to jPanel_instal, needPlant to jPanel_plantas and needFruts to
	 * jPanel_frutos. When two instances exist, the one refreshed last decides what validar_pg
	 * checks on both.
	 */
	private static boolean needCin = false;
	private static boolean needPesca = false;
	private static boolean needApic = false;
	private static boolean needCogus = false;
	private static boolean needPlant = false;
	private static boolean needFruts = false;

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	public  boolean showIVA = true;

	private JPanel jPanel_localInter = null;
	public JLabel jLabel_SubTitle_cin = null;
	private JScrollPane jScrollPane_localInter = null;
	private JScrollPane jScrollPane_especies = null;
	/**
	 * Each table is created lazily by its getter. That getter reads the width of its own scroll
	 * pane field, so the scroll pane getter has to create the scroll pane before the table getter
	 * runs. The scroll pane getters call the table getters themselves, which keeps that order.
	 */
	private JTable_Tip jTable_localInter = null;
	private JTable_Tip jTable_especies = null;
	private JTable_Tip jTable_OCE = null;
	private JTable_Tip jTable_prep = null;
	private JTable_Tip jTable_instal = null;
	private JTable_Tip jTable_plantas = null;
	private JTable_Tip jTable_frutos = null;
	/**
	 * Every section has five row buttons: copy, swap, new, insert and delete. In most sections
	 * they are 30 px wide at x = 437, 477, 517, 557 and 597, so they are 40 px apart with a 10 px
	 * gap between them. Each click reaches one row operation on the CBData member that backs the
	 * section.
	 */
	private JButton jButton_localInterCopy = null;
	private JButton jButton_localInterUp = null;
	private JButton jButton_localInterAdd = null;
	private JButton jButton_localInterIns = null;
	private JButton jButton_localInterDel = null;
	private JPanel jPanel_especies = null;
	private JButton jButton_especiesCopy = null;
	private JButton jButton_especiesUp = null;
	private JButton jButton_especiesAdd = null;
	private JButton jButton_especiesIns = null;
	private JButton jButton_especiesDel = null;

	private JLabel jLabel_SubTitle11 = null;

	private JPanel jPanel_titulo = null;

	private JLabel jLabel_SubTitle1 = null;

	private JLabel jLabel_texto1 = null;

	private JPanel jPanel_prep = null;
	private JScrollPane jScrollPane_prep = null;
	private Component component = null;

	private JButton jButton_prepCopy = null;

	private JButton jButton_prepUp = null;

	private JButton jButton_prepAdd = null;

	private JButton jButton_prepIns = null;

	private JButton jButton_prepDel = null;
	private JLabel jLabel_SubTitle111 = null;
	private JPanel jPanel_instal = null;
	private JScrollPane jScrollPane_cogus = null;
	private Component component1 = null;
	private JButton jButton_instalCopy = null;
	private JButton jButton_instalUp = null;
	private JButton jButton_instalAdd = null;
	private JButton jButton_instalIns = null;
	private JButton jButton_instalDel = null;
	private JLabel jLabel_SubTitle1112 = null;

	/**
	 * refresh rebuilds this list on every call. It holds the panels to stack, from top to bottom,
	 * in the order they were added. The OCE panel is always added last, so after any refresh the
	 * list is never empty, and getPreferredSize can safely read its last element.
	 */
	private Vector<JPanel> panels = null;
	/**
	 * Layout constants used by refresh and getPreferredSize. The first panel starts at y = 50,
	 * every panel sits at x = 15 and is forced to 640 px wide, and there are 10 px between
	 * consecutive panels. getPreferredSize adds left on both sides, so the width is 15 + 640 + 15
	 * = 670.
	 */
	private int top = 50;
	private int left = 15;
	private int gap = 10;
	private int width = 640;
	private JLabel jLabel_SubTitle12 = null;
	private JTextField jTextField_tot_s_iva = null;

	private JTextField jTextField_tot_c_iva = null;

	private JLabel jLabel_SubTitle121 = null;

	public JLabel jLabel_SubTitle1211 = null;

	private JLabel jLabel_SubTitle122 = null;

	private JLabel jLabel_SubTitle1212 = null;

	private JTextField jTextField_tot_s_iva_pesca = null;

	public JLabel jLabel_SubTitle12111 = null;

	private JTextField jTextField_tot_c_iva_pesca = null;

	private JLabel jLabel_SubTitle1221 = null;

	private JLabel jLabel_SubTitle1213 = null;

	private JTextField jTextField_tot_s_iva_apicultura = null;

	public JLabel jLabel_SubTitle121111 = null;

	private JTextField jTextField_tot_c_iva_apicultura = null;

	private JLabel jLabel_SubTitle12211 = null;

	private JLabel jLabel_SubTitle1214 = null;

	private JTextField jTextField_tot_s_iva_cogus = null;

	public JLabel jLabel_SubTitle1211111 = null;

	private JTextField jTextField_tot_c_iva_cogus = null;

	/**
	 * There is one map button per section. Each is created disabled, and only its enable_ method,
	 * driven by its table's selection listener, turns it on when a row is selected.
	 */
	private JButton jButton_GEO_cinegetica = null;

	private JButton jButton_GEO_pesca = null;

	private JButton jButton_GEO_apicultura = null;

	private JButton jButton_GEO_cogus = null;


	private JPanel jPanel_OCE = null;
	private JLabel jLabel_OCESubTitle = null;
	private JButton jButton_OCECopy = null;
	private JButton jButton_OCEUp = null;
	private JButton jButton_OCEAdd = null;
	private JButton jButton_OCEIns = null;
	private JButton jButton_OCEDel = null;
	private JScrollPane jScrollPane_OCE = null;
	private Component component3 = null;

	private JButton jButton_GEO_OCE = null;
	private JPanel jPanel_plantas = null;
	private JScrollPane jScrollPane_plantas = null;
	private Component component4 = null;

	private JButton jButton_instalCopy1 = null;
	private JButton jButton_instalUp1 = null;
	private JButton jButton_instalAdd1 = null;
	private JButton jButton_instalIns1 = null;
	private JButton jButton_instalDel1 = null;
	private JLabel jLabel_SubTitle11123 = null;
	private JLabel jLabel_SubTitle122111 = null;
	private JLabel jLabel_SubTitle12141 = null;
	private JTextField jTextField_tot_s_iva_plantas = null;

	public JLabel jLabel_SubTitle12111111 = null;

	private JTextField jTextField_tot_c_iva_plantas = null;

	private JButton jButton_GEO_plantas = null;
	private JPanel jPanel_frutos = null;
	private JScrollPane jScrollPane_frutos = null;
	private Component component41 = null;
	private JButton jButton_instalCopy11 = null;
	private JButton jButton_instalUp11 = null;
	private JButton jButton_instalAdd11 = null;
	private JButton jButton_instalIns11 = null;
	private JButton jButton_instalDel11 = null;
	private JLabel jLabel_SubTitle111231 = null;
	private JLabel jLabel_SubTitle1221111 = null;
	private JLabel jLabel_SubTitle121411 = null;
	private JTextField jTextField_tot_s_iva_frutos = null;

	public JLabel jLabel_SubTitle121111111 = null;

	private JTextField jTextField_tot_c_iva_frutos = null;

	private JButton jButton_GEO_frutos = null;

	private JTextField jTextField_val_res_cinegetica = null;

	public JLabel jLabel_SubTitle12112 = null;

	private JLabel jLabel_SubTitle121112 = null;

	private JTextField jTextField_val_res_pesca = null;

	private JTextField jTextField_val_res_apicultura = null;

	private JLabel jLabel_SubTitle1211112 = null;

	private JLabel jLabel_SubTitle12111112 = null;

	private JTextField jTextField_val_res_cogus = null;

	private JLabel jLabel_SubTitle121111112 = null;

	private JTextField jTextField_val_res_plantas = null;

	private JLabel jLabel_SubTitle1211111111 = null;

	private JTextField jTextField_val_res_frutos = null;

	private JLabel jLabel_SubTitle12211111 = null;

	private JLabel jLabel_SubTitle1214111 = null;

	private JTextField jTextField_tot_s_iva_OCE = null;

	JLabel jLabel_SubTitle1211111112 = null;

	private JTextField jTextField_tot_c_iva_OCE = null;

	private JLabel jLabel_SubTitle12111111111 = null;

	private JTextField jTextField_val_res_OCE = null;
	/**
	 * This is the default constructor
	 */
	public Frame_LocInter() {
		// The superclass constructor runs first, then the panels are built, then they are laid
		// out. Until refresh has run, panels is null and getPreferredSize falls back to a fixed
		// size.
		super();
		// initialize has to come before refresh. It builds every section panel through
		// getJContentPane, and refresh reads the heights those getters gave the panels.
		initialize();
		refresh();
	}

	public void refresh(){

		// A new list on each call, so a panel chosen by an earlier refresh is not carried into
		// this layout.
		panels = new Vector<JPanel>();
		// With no Operacao object, every section is shown. Otherwise each optional section depends
		// on its own entry in CBData.Operacao.
		boolean oper = CBData.Operacao != null;

		// The flags are reset before being set again, so a section needed on an earlier refresh
		// drops out of validation once its entry becomes empty.
		needCin = false;
		needPesca = false;
		needApic = false;
		needCogus= false;
		needPlant = false;
		needFruts = false;

		
		// All six optional panels are hidden first, and the branches below show again only the
		// ones chosen. The OCE panel is not touched here or anywhere in refresh, so it keeps the
		// visible state Swing gives it when created.
		getJPanel_localInter().setVisible(false);
		getJPanel_especies().setVisible(false);
		getJPanel_prep().setVisible(false);
		getJPanel_instal().setVisible(false);
		getJPanel_plantas().setVisible(false);
		getJPanel_frutos().setVisible(false);

		// por defeito selecionamos tudo
		if (!oper){
			// The order of these adds sets the order on screen: localInter, especies, prep,
			// instal, plantas, frutos, with OCE appended after them by the unconditional add
			// further down.
			panels.add(getJPanel_localInter());
			panels.add(getJPanel_especies());
			panels.add(getJPanel_prep());
			panels.add(getJPanel_instal());
			panels.add(getJPanel_plantas());
			panels.add(getJPanel_frutos());
			needCin = true;
			needPesca = true;
			needApic = true;
			needCogus = true;
			needPlant = true;
			needFruts = true;
			getJPanel_localInter().setVisible(true);
			getJPanel_especies().setVisible(true);
			getJPanel_prep().setVisible(true);
			getJPanel_instal().setVisible(true);
			getJPanel_plantas().setVisible(true);
			getJPanel_frutos().setVisible(true);

		}
		
		// Each check below is guarded by oper, so when Operacao is null none of them runs and
		// getByName is never called. In that case the branch above has already added all six
		// panels. A section is chosen when the value returned for its name is not empty.
		if (oper && !CBData.Operacao.getByName("Mcin").isEmpty()){
			panels.add(getJPanel_localInter());
			getJPanel_localInter().setVisible(true);
			needCin = true;
		}
		
		if (oper && !CBData.Operacao.getByName("pescacheck").isEmpty()){
			panels.add(getJPanel_especies());
			getJPanel_especies().setVisible(true);
			needPesca = true;
		}
		
		if (oper && !CBData.Operacao.getByName("apiculturacheck").isEmpty()){
			panels.add(getJPanel_prep());
			getJPanel_prep().setVisible(true);
			needApic = true;
		}
		
		if (oper && !CBData.Operacao.getByName("prodCoguscheck").isEmpty()){
			panels.add(getJPanel_instal());
			getJPanel_instal().setVisible(true);
			needCogus = true;
		}
		
		// The plantas section stands for three entries. Any one of them being non-empty is enough,
		// and the panel is still added only once because the three tests are combined in one
		// condition.
		if (oper && (
				!CBData.Operacao.getByName("prodAromcheck").isEmpty() ||
				!CBData.Operacao.getByName("prodCondcheck").isEmpty() ||
				!CBData.Operacao.getByName("prodMedscheck").isEmpty())){
			panels.add(getJPanel_plantas());
			getJPanel_plantas().setVisible(true);
			needPlant = true;
		}
		
		if (oper && !CBData.Operacao.getByName("prodFrutscheck").isEmpty()){
			panels.add(getJPanel_frutos());
			getJPanel_frutos().setVisible(true);
			needFruts = true;
		}
		
		// The OCE panel is added unconditionally and last, so it closes every layout. Example:
		// Operacao is set and only "pescacheck" is non-empty, so panels holds especies and then
		// OCE.
		panels.add(getJPanel_OCE());

		// The first panel is fixed at (15, 50) and 640 wide. Its height is taken from the bounds
		// given in its getter and never changed, for example 438 for localInter or 380 for OCE
		// when it is alone.
		panels.elementAt(0).setBounds(new Rectangle(left,top,width,panels.elementAt(0).getHeight()));

		if (panels.size() > 1){
			// Each later panel starts gap pixels below the bottom of the one before it. Example
			// with every section shown: localInter at y = 50 (height 438), especies at 50 + 438 +
			// 10 = 498 (height 436), prep at 944, instal at 1390 (height 433), plantas at 1833
			// (height 434), frutos at 2277 (height 436) and OCE at 2723 (height 380). The width is
			// always reset to 640, so the 641 of plantas and frutos and the 638 of OCE become 640.
			for(int i = 1 ; i < panels.size() ; i++)
				panels.elementAt(i).setBounds(new Rectangle(
						left,
						panels.elementAt(i - 1).getY() + 
						panels.elementAt(i - 1).getHeight() + gap,
						width,
						panels.elementAt(i).getHeight()
				));			
		}
		// Stores the size that getPreferredSize now works out from the restacked panels. With all
		// seven sections shown that is 670 by 2723 + 380 + 10 = 3113, and with only OCE it is 670
		// by 440.
		this.setPreferredSize(this.getPreferredSize());
	}

	@Override
	public Dimension getPreferredSize() {
		// Before the first refresh, panels is null and the fixed fallback below is returned. After
		// a refresh, the height reaches the bottom of the last stacked panel plus gap. Example
		// with only OCE shown: 50 + 380 + 10 = 440.
		if (panels != null)
			return new Dimension(
					left + width + left,
					panels.elementAt(panels.size() - 1).getY() +
					panels.elementAt(panels.size() - 1).getHeight() + gap
			);
		// Used only while panels is still null, that is during construction before refresh has
		// run.
		return new Dimension(670,100);
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// Starting size of 670 by 1020. The width matches the 670 that getPreferredSize later
		// reports.
		this.setSize(new Dimension(670, 1020));
		// Building the content pane also creates jLabel_PAG and every section, table, button and
		// field. The titulo assignment at the end of this method reads jLabel_PAG, so this call
		// must come first.
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// Null layout: every child is placed by explicit setBounds, either in the getters or in
		// refresh, and nothing resizes them automatically.
		getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// titulo takes the header label's text. jLabel_PAG exists only after getJContentPane has
		// run.
		this.titulo = this.jLabel_PAG.getText();
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Built on the first call only. It creates the header label and adds all seven section
		// panels, and adding them triggers the lazy getters that build every table, button and
		// field. Later calls return the same pane.
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			// The header label uses the same x = 15 and width 640 as the stacked panels and ends
			// at y = 40, 10 px above top (50), where refresh puts the first panel.
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   CARACTERIZAÇÃO DOS INVESTIMENTOS");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			// The content pane keeps this 655 by 3070 size. refresh changes only the panels'
			// bounds and the frame's preferred size.
			jContentPane.setSize(new Dimension(655, 3070));
			jContentPane.add(jLabel_PAG, null);

			// The order of these adds affects only the component order inside the pane. The order
			// on screen comes from refresh, which puts OCE last even though it is added here
			// before plantas and frutos.
			jContentPane.add(getJPanel_localInter());
			jContentPane.add(getJPanel_especies(), null);
			jContentPane.add(getJPanel_prep(), null);
			jContentPane.add(getJPanel_instal(), null);
			jContentPane.add(getJPanel_OCE(), null);
			jContentPane.add(getJPanel_plantas(), null);
			jContentPane.add(getJPanel_frutos(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_localInter	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_localInter() {
		// Built on the first call. Inside the panel: title at y = 10, buttons at y = 11, scroll
		// pane from y = 36 to 371, the "Total:" label at 378, and the three totals with their
		// labels on one row at y = 402, all within a 438 px panel.
		if (jPanel_localInter == null) {
			jLabel_SubTitle12112 = new JLabel();
			jLabel_SubTitle12112.setBounds(new Rectangle(404, 402, 74, 18));
			jLabel_SubTitle12112.setText("Valor Residual");
			jLabel_SubTitle12112.setFont(fmeFrame.letra);
			jLabel_SubTitle1211 = new JLabel();
			jLabel_SubTitle1211.setBounds(new Rectangle(209, 402, 46, 18));
			jLabel_SubTitle1211.setText("Com IVA");
			jLabel_SubTitle1211.setFont(fmeFrame.letra);
			jLabel_SubTitle121 = new JLabel();
			jLabel_SubTitle121.setBounds(new Rectangle(15, 402, 44, 18));
			jLabel_SubTitle121.setText("Sem IVA");
			jLabel_SubTitle121.setFont(fmeFrame.letra);
			jLabel_SubTitle12 = new JLabel();
			jLabel_SubTitle12.setBounds(new Rectangle(15, 378, 125, 18));
			jLabel_SubTitle12.setText("Total:");
			jLabel_SubTitle12.setFont(fmeFrame.letra_titulo);
			jLabel_SubTitle_cin = new JLabel();
			jLabel_SubTitle_cin.setBounds(new Rectangle(12, 10, 309, 18));
			jLabel_SubTitle_cin.setText("Gestão Cinegética");
			jLabel_SubTitle_cin.setFont(fmeFrame.letra_titulo);
			// Each row button gets an inner adapter that keeps this frame and calls the matching
			// jButton_localInter..._mouseClicked method, which passes the click on to
			// CBData.cinegetic.
			jButton_localInterCopy = new JButton(fmeFrame.copiarLinha);
			jButton_localInterCopy.setBorder(BorderFactory.createEtchedBorder());
			jButton_localInterCopy.addMouseListener(new Frame_localInter_jButton_localInterCopy_mouseAdapter(this));
			jButton_localInterCopy.setToolTipText("Copiar Linha");

			jButton_localInterCopy.setBounds(new Rectangle(437, 11, 30, 22));
			jButton_localInterUp = new JButton(fmeFrame.subirLinha);
			jButton_localInterUp.setBorder(BorderFactory.createEtchedBorder());
			jButton_localInterUp.addMouseListener(new Frame_localInter_jButton_localInterUp_mouseAdapter(this));
			jButton_localInterUp.setToolTipText("Trocar Linhas");

			jButton_localInterUp.setBounds(new Rectangle(477, 11, 30, 22));
			jButton_localInterAdd = new JButton(fmeFrame.novaLinha);
			jButton_localInterAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_localInterAdd.addMouseListener(new Frame_localInter_jButton_localInterAdd_mouseAdapter(this));
			jButton_localInterAdd.setToolTipText("Nova Linha");

			jButton_localInterAdd.setBounds(new Rectangle(517, 11, 30, 22));
			jButton_localInterIns = new JButton(fmeFrame.inserirLinha);
			jButton_localInterIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_localInterIns.addMouseListener(new Frame_localInter_jButton_localInterIns_mouseAdapter(this));
			jButton_localInterIns.setToolTipText("Inserir Linha");

			jButton_localInterIns.setBounds(new Rectangle(557, 11, 30, 22));
			jButton_localInterDel = new JButton(fmeFrame.apagarLinha);
			jButton_localInterDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_localInterDel.addMouseListener(new Frame_localInter_jButton_localInterDel_mouseAdapter(this));
			jButton_localInterDel.setToolTipText("Apagar Linha");

			jButton_localInterDel.setBounds(new Rectangle(597, 11, 30, 22));
			jPanel_localInter = new JPanel();
			jPanel_localInter.setLayout(null);
			// refresh overwrites x, y and width of these bounds but keeps the height. Changing 438
			// here shifts every panel stacked after this one.
			jPanel_localInter.setBounds(new Rectangle(11, 17, 640, 438));
			jPanel_localInter.setBorder(BorderFactory.createEtchedBorder());
			jPanel_localInter.add(jLabel_SubTitle_cin, null);
			jPanel_localInter.add(jButton_localInterCopy, null);
			jPanel_localInter.add(jButton_localInterUp, null);
			jPanel_localInter.add(jButton_localInterAdd, null);
			jPanel_localInter.add(jButton_localInterIns, null);
			jPanel_localInter.add(jButton_localInterDel, null);
			jPanel_localInter.add(getJScrollPane_localInter(), null);
			jPanel_localInter.add(jLabel_SubTitle12, null);
			jPanel_localInter.add(getJTextField_tot_s_iva(), null);
			jPanel_localInter.add(getJTextField_tot_c_iva(), null);
			jPanel_localInter.add(jLabel_SubTitle121, null);
			jPanel_localInter.add(jLabel_SubTitle1211, null);
			jPanel_localInter.add(getJButton_GEO_cinegetica(), null);
			jPanel_localInter.add(getJTextField_val_res_cinegetica(), null);
			jPanel_localInter.add(jLabel_SubTitle12112, null);
		}
		return jPanel_localInter;
	}

	/**
	 * This method initializes jScrollPane_localInter	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_localInter() {
		// The bounds are set before the table is built, because getJTable_localInter passes this
		// scroll pane's current width (610) to JTable_Tip.
		if (jScrollPane_localInter == null) {
			jScrollPane_localInter = new JScrollPane();
			jScrollPane_localInter.setBounds(new Rectangle(14, 36, 610, 335));

			jScrollPane_localInter.setViewportView(getJTable_localInter());
			// The vertical scroll bar is always shown, so the viewport width does not change when
			// the rows start or stop overflowing.
			jScrollPane_localInter.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_localInter.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_localInter;
	}

	/**
	 * This method initializes jScrollPane_especies	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_especies() {
		// Scroll pane for the especies table, placed at (13, 40) inside its panel with the same
		// 610 by 335 size as the localInter one.
		if (jScrollPane_especies == null) {
			jScrollPane_especies = new JScrollPane();
			jScrollPane_especies.setViewportView(getJTable_especies());
			jScrollPane_especies.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_especies.setBounds(new Rectangle(13, 40, 610, 335));
			jScrollPane_especies.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_especies;
	}

	/**
	 * This method initializes jTable_localInter	
	 * 	
	 * @return javax.swing.JTable	 */

	public JTable_Tip  getJTable_localInter() {
		// Must be reached through getJScrollPane_localInter, because it reads
		// jScrollPane_localInter, which stays null until that getter has created it.
		if (jTable_localInter == null) {
			jTable_localInter = new JTable_Tip(60,jScrollPane_localInter.getWidth());
			jTable_localInter.setFont(fmeFrame.letra);
			jTable_localInter.setRowHeight(18);
			// Only events whose value is no longer adjusting are handled, so enable_Cinegetica
			// runs once per settled change rather than for every step of a drag.
			jTable_localInter.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
				public void valueChanged(javax.swing.event.ListSelectionEvent e) {
					if (!e.getValueIsAdjusting()){
						enable_Cinegetica();
					}
				}
			});
			// With auto-resize off, columns keep their own widths and the table may grow wider
			// than the 610 px viewport. print_page relies on that extra width when it computes
			// dx_expand for the cogus table.
			jTable_localInter.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Single selection, so the getSelectedRow call in enable_Cinegetica refers to the one
			// row the user picked.
			jTable_localInter.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_localInter;
	}
	public JTable_Tip getJTable_especies() {
		// Built like getJTable_localInter but wired to enable_pesca. It reads
		// jScrollPane_especies, so getJScrollPane_especies has to run first, which it does through
		// setViewportView.
		if (jTable_especies == null) {
			jTable_especies = new JTable_Tip(60,jScrollPane_especies.getWidth());
			jTable_especies.setFont(fmeFrame.letra);
			jTable_especies.setRowHeight(18);

			jTable_especies.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
				public void valueChanged(javax.swing.event.ListSelectionEvent e) {
					if (!e.getValueIsAdjusting()){
						enable_pesca();
					}
				}
			});

			jTable_especies.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_especies.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_especies;
	}

	/**
	 * Each row-button handler passes one click to one CBData member: cinegetic for the localInter
	 * section, pesca for especies, apicultura for prep and cogus for instal. The MouseEvent is not
	 * used.
	 */
	void jButton_localInterCopy_mouseClicked(MouseEvent e) {
		CBData.cinegetic.on_copy_row();
	}

	void jButton_localInterUp_mouseClicked(MouseEvent e) {
		CBData.cinegetic.on_up_row();
	}

	void jButton_localInterAdd_mouseClicked(MouseEvent e) {
		CBData.cinegetic.on_add_row();
	}

	void jButton_localInterDel_mouseClicked(MouseEvent e) {
		CBData.cinegetic.on_del_row();
	}

	/**
	 * The Ins handlers call on_ins_row, which is separate from the on_add_row used by the Add
	 * buttons. Their buttons carry the tooltips "Inserir Linha" and "Nova Linha".
	 */
	void jButton_especiesIns_mouseClicked(MouseEvent e) {
		CBData.pesca.on_ins_row();
	}

	void jButton_especiesCopy_mouseClicked(MouseEvent e) {
		CBData.pesca.on_copy_row();
	}

	void jButton_especiesUp_mouseClicked(MouseEvent e) {
		CBData.pesca.on_up_row();
	}

	void jButton_especiesAdd_mouseClicked(MouseEvent e) {
		CBData.pesca.on_add_row();
	}

	void jButton_especiesDel_mouseClicked(MouseEvent e) {
		CBData.pesca.on_del_row();
	}

	void jButton_localInterIns_mouseClicked(MouseEvent e) {
		CBData.cinegetic.on_ins_row();
	}

	/**
	 * apicultura is the data object behind the section built by getJPanel_prep, so the prep
	 * buttons end up here.
	 */
	void jButton_prepIns_mouseClicked(MouseEvent e) {
		CBData.apicultura.on_ins_row();
	}

	void jButton_prepCopy_mouseClicked(MouseEvent e) {
		CBData.apicultura.on_copy_row();
	}

	void jButton_prepUp_mouseClicked(MouseEvent e) {
		CBData.apicultura.on_up_row();
	}

	void jButton_prepAdd_mouseClicked(MouseEvent e) {
		CBData.apicultura.on_add_row();
	}

	void jButton_prepDel_mouseClicked(MouseEvent e) {
		CBData.apicultura.on_del_row();
	}

	/**
	 * cogus is the data object behind the section built by getJPanel_instal. The button and
	 * handler names say instal, but the calls go to CBData.cogus.
	 */
	void jButton_instalIns_mouseClicked(MouseEvent e) {
		CBData.cogus.on_ins_row();
	}

	void jButton_instalCopy_mouseClicked(MouseEvent e) {
		CBData.cogus.on_copy_row();
	}

	void jButton_instalUp_mouseClicked(MouseEvent e) {
		CBData.cogus.on_up_row();
	}

	void jButton_instalAdd_mouseClicked(MouseEvent e) {
		CBData.cogus.on_add_row();
	}

	void jButton_instalDel_mouseClicked(MouseEvent e) {
		CBData.cogus.on_del_row();
	}

	/**
	 * Clears all seven data objects, including sections that refresh has hidden. The need flags
	 * are not consulted.
	 */
	public void clear_page() {
		CBData.cinegetic.clear();
		CBData.pesca.clear();
		CBData.apicultura.clear();
		CBData.cogus.clear();
		CBData.plantas.clear();
		CBData.frutos.clear();
		CBData.OCE.clear();
	}

	public void print_page() {
		// The page caption is read once and used for both the header and the page footer.
		String caption = fmeFrame.Paginas.getCaption();
		// Every call creates a new CHPrint and keeps it in print_handler, which print later
		// delegates to. start runs before the scale, margins, header and footers are set.
		print_handler = new CHPrint(this);
		print_handler.start();
		// dx_expand is how much wider the cogus table is than its scroll pane. Example: a table
		// 900 wide in the 610 px scroll pane gives dx_expand = 290. If the table is narrower, the
		// value is negative.
		print_handler.dx_expand = jTable_instal.getWidth() - jScrollPane_cogus.getWidth();
		// Only jPanel_instal and its table set the printed width, whichever sections refresh has
		// shown. With the example above, w = 640 + 290 = 930.
		int w = jPanel_instal.getWidth() + print_handler.dx_expand;
		// Scales to 5% more than w, truncated to an int. With w = 930 that is (int) 976.5 = 976.
		print_handler.scaleToWidth((int) (1.05 * w));
		// Fixed margins of 20 horizontally and 50 vertically, passed to the handler before
		// printing starts.
		print_handler.margem_x = 20;
		print_handler.margem_y = 50;
		// Header text and page footer are both worked out by _lib from the same caption.
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The promoter footer takes the v value of the "nome" entry in CBData.Promotor.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		// Printing starts only after every handler field above has been set.
		print_handler.print_page();
	}

	public CHValid_Grp validar_pg() {
		// The group is labelled with the caption looked up for "LocInter". Example: Operacao is
		// set with only "apiculturacheck" non-empty, so the group holds apicultura's result and
		// then OCE's.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("LocInter"));
		// Only sections flagged by the latest refresh are validated, in the same order as the
		// on-screen stack. When the frame was built with a null Operacao, all six are validated.
		if (needCin) {
			grp.add_grp(CBData.cinegetic.validar(null));
		}
		if (needPesca) {
			grp.add_grp(CBData.pesca.validar(null));
		}
		if (needApic) {
			grp.add_grp(CBData.apicultura.validar(null));
		}
		if (needCogus) {
			grp.add_grp(CBData.cogus.validar(null));
		}
		if (needPlant) {
			grp.add_grp(CBData.plantas.validar(null));
		}
		if (needFruts) {
			grp.add_grp(CBData.frutos.validar(null));
		}
		// OCE is validated unconditionally, matching its unconditional place at the bottom of the
		// layout.
		grp.add_grp(CBData.OCE.validar(null));
		return grp;
	}

	/**
	 * Printable callback. It delegates to the handler created by the most recent print_page, so
	 * print_page must have run on this frame before printing reaches here.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Each adapter keeps the frame passed to its constructor and turns mouseClicked into a call on
	 * the matching package-private handler, so the button logic stays in the frame methods.
	 */
	class Frame_localInter_jButton_localInterCopy_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_localInter_jButton_localInterCopy_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		/**
		 * Only mouseClicked is overridden. The other MouseAdapter callbacks keep their empty
		 * default bodies.
		 */
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_localInterCopy_mouseClicked(e);
		}
	}

	class Frame_localInter_jButton_localInterUp_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_localInter_jButton_localInterUp_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_localInterUp_mouseClicked(e);
		}
	}

	class Frame_localInter_jButton_localInterAdd_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_localInter_jButton_localInterAdd_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_localInterAdd_mouseClicked(e);
		}
	}

	class Frame_localInter_jButton_localInterDel_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_localInter_jButton_localInterDel_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_localInterDel_mouseClicked(e);
		}
	}

	class Frame_localInter_jButton_localInterIns_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_localInter_jButton_localInterIns_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_localInterIns_mouseClicked(e);
		}
	}

	/**
	 * Same forwarding for the especies buttons. These handlers all end in CBData.pesca.
	 */
	class Frame_localInter_jButton_especiesCopy_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_localInter_jButton_especiesCopy_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_especiesCopy_mouseClicked(e);
		}
	}

	class Frame_localInter_jButton_especiesUp_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_localInter_jButton_especiesUp_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_especiesUp_mouseClicked(e);
		}
	}

	class Frame_localInter_jButton_especiesAdd_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_localInter_jButton_especiesAdd_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_especiesAdd_mouseClicked(e);
		}
	}

	class Frame_localInter_jButton_especiesDel_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_localInter_jButton_especiesDel_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_especiesDel_mouseClicked(e);
		}
	}

	class Frame_localInter_jButton_especiesIns_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_localInter_jButton_especiesIns_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_especiesIns_mouseClicked(e);
		}
	}
	/**
	 * Forwarding for the prep buttons, whose handlers end in CBData.apicultura.
	 */
	class Frame_localInter_jButton_prepCopy_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_localInter_jButton_prepCopy_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_prepCopy_mouseClicked(e);
		}
	}

	class Frame_localInter_jButton_prepUp_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_localInter_jButton_prepUp_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_prepUp_mouseClicked(e);
		}
	}

	class Frame_localInter_jButton_prepAdd_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_localInter_jButton_prepAdd_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_prepAdd_mouseClicked(e);
		}
	}

	class Frame_localInter_jButton_prepDel_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_localInter_jButton_prepDel_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_prepDel_mouseClicked(e);
		}
	}

	class Frame_localInter_jButton_prepIns_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_localInter_jButton_prepIns_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_prepIns_mouseClicked(e);
		}
	}
	/**
	 * Forwarding for the instal buttons, whose handlers end in CBData.cogus.
	 */
	class Frame_localInter_jButton_instalCopy_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_localInter_jButton_instalCopy_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_instalCopy_mouseClicked(e);
		}
	}

	class Frame_localInter_jButton_instalUp_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_localInter_jButton_instalUp_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_instalUp_mouseClicked(e);
		}
	}

	class Frame_localInter_jButton_instalAdd_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_localInter_jButton_instalAdd_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_instalAdd_mouseClicked(e);
		}
	}

	class Frame_localInter_jButton_instalDel_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_localInter_jButton_instalDel_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_instalDel_mouseClicked(e);
		}
	}

	class Frame_localInter_jButton_instalIns_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_localInter_jButton_instalIns_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_instalIns_mouseClicked(e);
		}
	}

	/**
	 * This method initializes jPanel_especies	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_especies() {
		// In the pesca section, the "Valor Residual" label is hidden here and its field is hidden
		// in getJTextField_val_res_pesca, so only the two IVA totals show.
		if (jPanel_especies == null) {
			jLabel_SubTitle121112 = new JLabel();
			jLabel_SubTitle121112.setBounds(new Rectangle(404, 402, 74, 18));
			jLabel_SubTitle121112.setText("Valor Residual");
			jLabel_SubTitle121112.setFont(fmeFrame.letra);
			jLabel_SubTitle121112.setVisible(false);
			jLabel_SubTitle12111 = new JLabel();
			jLabel_SubTitle12111.setBounds(new Rectangle(209, 402, 46, 18));
			jLabel_SubTitle12111.setText("Com IVA");
			jLabel_SubTitle12111.setFont(fmeFrame.letra);
			jLabel_SubTitle1212 = new JLabel();
			jLabel_SubTitle1212.setBounds(new Rectangle(15, 402, 44, 18));
			jLabel_SubTitle1212.setText("Sem IVA");
			jLabel_SubTitle1212.setFont(fmeFrame.letra);
			jLabel_SubTitle122 = new JLabel();
			jLabel_SubTitle122.setBounds(new Rectangle(15, 378, 102, 18));
			jLabel_SubTitle122.setText("Total:");
			jLabel_SubTitle122.setFont(fmeFrame.letra_titulo);
			jLabel_SubTitle11 = new JLabel();
			jLabel_SubTitle11.setBounds(new Rectangle(14, 15, 229, 15));
			jLabel_SubTitle11.setText("Gestão de Pesca nas Águas Interiores");
			jLabel_SubTitle11.setFont(fmeFrame.letra_titulo);
			jPanel_especies = new JPanel();
			// Laid out like the localInter panel, with the title at y = 15, buttons at y = 10 and
			// the scroll pane at y = 40. refresh keeps only the 436 height from these bounds.
			jPanel_especies.setBounds(new Rectangle(10, 463, 640, 436));
			jPanel_especies.setBorder(BorderFactory.createEtchedBorder());
			jPanel_especies.setLayout(null);

			jPanel_especies.add(getJScrollPane_especies(), null);
			jPanel_especies.add(getJButton_especiesCopy(), null);
			jPanel_especies.add(getJButton_especiesUp(), null);
			jPanel_especies.add(getJButton_especiesAdd(), null);
			jPanel_especies.add(getJButton_especiesIns(), null);
			jPanel_especies.add(getJButton_especiesDel(), null);
			jPanel_especies.add(jLabel_SubTitle11, null);
			jPanel_especies.add(jLabel_SubTitle122, null);
			jPanel_especies.add(jLabel_SubTitle1212, null);
			jPanel_especies.add(getJTextField_tot_s_iva_pesca(), null);
			jPanel_especies.add(jLabel_SubTitle12111, null);
			jPanel_especies.add(getJTextField_tot_c_iva_pesca(), null);
			jPanel_especies.add(getJButton_GEO_pesca(), null);
			jPanel_especies.add(jLabel_SubTitle121112, null);
			jPanel_especies.add(getJTextField_val_res_pesca(), null);
		}
		return jPanel_especies;
	}

	/**
	 * This method initializes jButton_especiesCopy	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_especiesCopy() {
		// The especies buttons sit at y = 10 in the shared button row, starting with copy at x =
		// 437. Their clicks go through adapters to CBData.pesca.
		if (jButton_especiesCopy == null) {
			jButton_especiesCopy = new JButton(fmeFrame.copiarLinha);
			jButton_especiesCopy.setBounds(new Rectangle(437, 10, 30, 22));
			jButton_especiesCopy.addMouseListener(new Frame_localInter_jButton_especiesCopy_mouseAdapter(this));
			jButton_especiesCopy.setToolTipText("Copiar Linha");
			jButton_especiesCopy.setBorder(BorderFactory.createEtchedBorder());

		}
		return jButton_especiesCopy;
	}

	/**
	 * This method initializes jButton_especiesUp	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_especiesUp() {
		// Swap button for the especies rows at x = 477. Its tooltip is "Trocar Linhas" and its
		// click reaches CBData.pesca.on_up_row.
		if (jButton_especiesUp == null) {
			jButton_especiesUp = new JButton(fmeFrame.subirLinha);
			jButton_especiesUp.setBounds(new Rectangle(477, 10, 30, 22));
			jButton_especiesUp.setToolTipText("Trocar Linhas");
			jButton_especiesUp.addMouseListener(new Frame_localInter_jButton_especiesUp_mouseAdapter(this));
			jButton_especiesUp.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_especiesUp;
	}

	/**
	 * This method initializes jButton_especiesAdd	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_especiesAdd() {
		if (jButton_especiesAdd == null) {
			jButton_especiesAdd = new JButton(fmeFrame.novaLinha);
			jButton_especiesAdd.addMouseListener(new Frame_localInter_jButton_especiesAdd_mouseAdapter(this));
			jButton_especiesAdd.setBounds(new Rectangle(517, 10, 30, 22));
			jButton_especiesAdd.setToolTipText("Nova Linha");
			jButton_especiesAdd.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_especiesAdd;
	}

	/**
	 * This method initializes jButton_especiesIns	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_especiesIns() {
		if (jButton_especiesIns == null) {
			jButton_especiesIns = new JButton(fmeFrame.inserirLinha);
			jButton_especiesIns.addMouseListener(new Frame_localInter_jButton_especiesIns_mouseAdapter(this));
			jButton_especiesIns.setBounds(new Rectangle(557, 10, 30, 22));
			jButton_especiesIns.setToolTipText("Inserir Linha");
			jButton_especiesIns.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_especiesIns;
	}

	/**
	 * This method initializes jButton_especiesDel	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_especiesDel() {
		if (jButton_especiesDel == null) {
			jButton_especiesDel = new JButton(fmeFrame.apagarLinha);
			jButton_especiesDel.addMouseListener(new Frame_localInter_jButton_especiesDel_mouseAdapter(this));
			jButton_especiesDel.setBounds(new Rectangle(597, 10, 30, 22));
			jButton_especiesDel.setToolTipText("Apagar Linha");
			jButton_especiesDel.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_especiesDel;
	}

	/**
	 * This method initializes jPanel_titulo	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_titulo() {
		// Built lazily like the section panels: a heading label at (13, 7) and a text line at (74,
		// 33) on a null layout.
		if (jPanel_titulo == null) {
			jLabel_texto1 = new JLabel();
			jLabel_texto1.setBounds(new Rectangle(74, 33, 543, 14));
			jLabel_texto1.setText("Despesas relacionadas com  Reconversões, Adensamentos e Instalações de novos povoamentos");
			jLabel_texto1.setFont(fmeFrame.letra);
			jLabel_SubTitle1 = new JLabel();
			jLabel_SubTitle1.setBounds(new Rectangle(13, 7, 229, 15));
			jLabel_SubTitle1.setText("CARACTERIZAÇÃO DOS INVESTIMENTOS");  
			jLabel_SubTitle1.setFont(fmeFrame.letra_titulo);
			jPanel_titulo = new JPanel();
			jPanel_titulo.setLayout(null);
			jPanel_titulo.setBorder(BorderFactory.createEtchedBorder());
			jPanel_titulo.add(jLabel_SubTitle1, null);
			jPanel_titulo.add(jLabel_texto1, null);
		}
		return jPanel_titulo;
	}

	/**
	 * This method initializes jPanel_prep	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_prep() {
		// Built on the first call, with the same totals row at y = 402 as localInter. The "Total:"
		// label is wider here, 181 px.
		if (jPanel_prep == null) {
			jLabel_SubTitle1211112 = new JLabel();
			jLabel_SubTitle1211112.setBounds(new Rectangle(404, 402, 74, 18));
			jLabel_SubTitle1211112.setText("Valor Residual");
			jLabel_SubTitle1211112.setFont(fmeFrame.letra);
			jLabel_SubTitle121111 = new JLabel();
			jLabel_SubTitle121111.setBounds(new Rectangle(209, 402, 46, 18));
			jLabel_SubTitle121111.setText("Com IVA");
			jLabel_SubTitle121111.setFont(fmeFrame.letra);
			jLabel_SubTitle1213 = new JLabel();
			jLabel_SubTitle1213.setBounds(new Rectangle(15, 402, 44, 18));
			jLabel_SubTitle1213.setText("Sem IVA");
			jLabel_SubTitle1213.setFont(fmeFrame.letra);
			jLabel_SubTitle1221 = new JLabel();
			jLabel_SubTitle1221.setBounds(new Rectangle(15, 378, 181, 18));
			jLabel_SubTitle1221.setText("Total:");
			jLabel_SubTitle1221.setFont(fmeFrame.letra_titulo);
			jLabel_SubTitle111 = new JLabel();
			jLabel_SubTitle111.setBounds(new Rectangle(14, 15, 229, 15));

			jLabel_SubTitle111.setText("Apicultura");
			jLabel_SubTitle111.setFont(fmeFrame.letra_titulo);
			jPanel_prep = new JPanel();
			jPanel_prep.setLayout(null);
			// refresh keeps only the 436 height. The other values are replaced by x = 15, the
			// computed y and width 640.
			jPanel_prep.setBounds(new Rectangle(7, 903, 640, 436));
			jPanel_prep.setBorder(BorderFactory.createEtchedBorder());
			jPanel_prep.add(getJScrollPane_prep(), null);
			jPanel_prep.add(getJButton_prepCopy(), null);
			jPanel_prep.add(getJButton_prepUp(), null);
			jPanel_prep.add(getJButton_prepAdd(), null);
			jPanel_prep.add(getJButton_prepIns(), null);
			jPanel_prep.add(getJButton_prepDel(), null);
			jPanel_prep.add(jLabel_SubTitle111, null);
			jPanel_prep.add(jLabel_SubTitle1221, null);
			jPanel_prep.add(jLabel_SubTitle1213, null);
			jPanel_prep.add(getJTextField_tot_s_iva_apicultura(), null);
			jPanel_prep.add(jLabel_SubTitle121111, null);
			jPanel_prep.add(getJTextField_tot_c_iva_apicultura(), null);
			jPanel_prep.add(getJButton_GEO_apicultura(), null);
			jPanel_prep.add(getJTextField_val_res_apicultura(), null);
			jPanel_prep.add(jLabel_SubTitle1211112, null);
		}
		return jPanel_prep;
	}

	/**
	 * This method initializes jScrollPane_prep	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_prep() {
		// The bounds are set before the viewport view, so getJTable_prep reads a width of 610.
		if (jScrollPane_prep == null) {
			jScrollPane_prep = new JScrollPane();
			jScrollPane_prep.setBounds(new Rectangle(13, 40, 610, 335));
			jScrollPane_prep.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_prep.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_prep.setViewportView(getJTable_prep());
		}
		return jScrollPane_prep;
	}

	/**
	 * This method initializes jTable_prep	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable_Tip getJTable_prep() {
		// Needs getJScrollPane_prep to have run first, because it reads jScrollPane_prep's width.
		// That happens through setViewportView.
		if (jTable_prep == null) {
			jTable_prep = new JTable_Tip(60,jScrollPane_prep.getWidth());
			jTable_prep.setFont(fmeFrame.letra);
			jTable_prep.setRowHeight(18);
			jTable_prep.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Same settled-selection filter as the other tables. Here it drives enable_apicultura
			// and so the prep map button.
			jTable_prep.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
				public void valueChanged(javax.swing.event.ListSelectionEvent e) {
					if (!e.getValueIsAdjusting()){
						enable_apicultura();
					}
				}
			});
			jTable_prep.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_prep;
	}

	/**
	 * This method initializes jButton_prepCopy	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_prepCopy() {
		// The prep row buttons are at y = 10, at the same x positions as the especies buttons, and
		// each click ends in CBData.apicultura.
		if (jButton_prepCopy == null) {
			jButton_prepCopy = new JButton(fmeFrame.copiarLinha);
			jButton_prepCopy.setBounds(new Rectangle(437, 10, 30, 22));
			jButton_prepCopy.addMouseListener(new Frame_localInter_jButton_prepCopy_mouseAdapter(this));
			jButton_prepCopy.setToolTipText("Copiar Linha");
			jButton_prepCopy.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_prepCopy;
	}

	/**
	 * This method initializes jButton_prepUp	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_prepUp() {
		if (jButton_prepUp == null) {
			jButton_prepUp = new JButton(fmeFrame.subirLinha);
			jButton_prepUp.setBounds(new Rectangle(477, 10, 30, 22));
			jButton_prepUp.setToolTipText("Trocar Linhas");
			jButton_prepUp.addMouseListener(new Frame_localInter_jButton_prepUp_mouseAdapter(this));
			jButton_prepUp.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_prepUp;
	}

	/**
	 * This method initializes jButton_prepAdd	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_prepAdd() {
		if (jButton_prepAdd == null) {
			jButton_prepAdd = new JButton(fmeFrame.novaLinha);
			jButton_prepAdd.setBounds(new Rectangle(517, 10, 30, 22));
			jButton_prepAdd.addMouseListener(new Frame_localInter_jButton_prepAdd_mouseAdapter(this));
			jButton_prepAdd.setToolTipText("Nova Linha");
			jButton_prepAdd.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_prepAdd;
	}

	/**
	 * This method initializes jButton_prepIns	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_prepIns() {
		if (jButton_prepIns == null) {
			jButton_prepIns = new JButton(fmeFrame.inserirLinha);
			jButton_prepIns.setBounds(new Rectangle(557, 10, 30, 22));
			jButton_prepIns.addMouseListener(new Frame_localInter_jButton_prepIns_mouseAdapter(this));
			jButton_prepIns.setToolTipText("Inserir Linha");
			jButton_prepIns.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_prepIns;
	}

	/**
	 * This method initializes jButton_prepDel	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_prepDel() {
		if (jButton_prepDel == null) {
			jButton_prepDel = new JButton(fmeFrame.apagarLinha);
			jButton_prepDel.addMouseListener(new Frame_localInter_jButton_prepDel_mouseAdapter(this));
			jButton_prepDel.setBounds(new Rectangle(597, 10, 30, 22));
			jButton_prepDel.setToolTipText("Apagar Linha");
			jButton_prepDel.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_prepDel;
	}

	/**
	 * This method initializes jPanel_instal	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_instal() {
		// Built on the first call. The "Total:" label sits at y = 383 instead of 378, while the
		// totals row stays at y = 402.
		if (jPanel_instal == null) {
			jLabel_SubTitle12111112 = new JLabel();
			jLabel_SubTitle12111112.setBounds(new Rectangle(404, 402, 74, 18));
			jLabel_SubTitle12111112.setText("Valor Residual");
			jLabel_SubTitle12111112.setFont(fmeFrame.letra);
			jLabel_SubTitle1211111 = new JLabel();
			jLabel_SubTitle1211111.setBounds(new Rectangle(209, 402, 46, 18));
			jLabel_SubTitle1211111.setText("Com IVA");
			jLabel_SubTitle1211111.setFont(fmeFrame.letra);
			jLabel_SubTitle1214 = new JLabel();
			jLabel_SubTitle1214.setBounds(new Rectangle(15, 402, 44, 18));
			jLabel_SubTitle1214.setText("Sem IVA");
			jLabel_SubTitle1214.setFont(fmeFrame.letra);
			jLabel_SubTitle12211 = new JLabel();
			// Label position only. The totals fields below keep y = 402, the same as in the other
			// large sections.
			jLabel_SubTitle12211.setBounds(new Rectangle(15, 383, 111, 18));
			jLabel_SubTitle12211.setText("Total:");
			jLabel_SubTitle12211.setFont(fmeFrame.letra_titulo);
			jLabel_SubTitle1112 = new JLabel();
			jLabel_SubTitle1112.setBounds(new Rectangle(14, 15, 241, 18));

			jLabel_SubTitle1112.setText("Produção de cogumelos silvestres");
			jLabel_SubTitle1112.setFont(fmeFrame.letra_titulo);
			jPanel_instal = new JPanel();
			jPanel_instal.setLayout(null);
			// Height 433, the smallest of the six optional panels, and the only value refresh
			// keeps from these bounds.
			jPanel_instal.setBounds(new Rectangle(5, 1345, 640, 433));
			jPanel_instal.setBorder(BorderFactory.createEtchedBorder());
			jPanel_instal.add(getJScrollPane_cogus(), null);
			jPanel_instal.add(getJButton_instalCopy(), null);
			jPanel_instal.add(getJButton_instalUp(), null);
			jPanel_instal.add(getJButton_instalAdd(), null);
			jPanel_instal.add(getJButton_instalIns(), null);
			jPanel_instal.add(getJButton_instalDel(), null);
			jPanel_instal.add(jLabel_SubTitle1112, null);
			jPanel_instal.add(jLabel_SubTitle12211, null);
			jPanel_instal.add(jLabel_SubTitle1214, null);
			jPanel_instal.add(getJTextField_tot_s_iva_cogus(), null);
			jPanel_instal.add(jLabel_SubTitle1211111, null);
			jPanel_instal.add(getJTextField_tot_c_iva_cogus(), null);
			jPanel_instal.add(getJButton_GEO_cogus(), null);
			jPanel_instal.add(jLabel_SubTitle12111112, null);
			jPanel_instal.add(getJTextField_val_res_cogus(), null);
		}
		return jPanel_instal;
	}

	/**
	 * This method initializes jScrollPane_cogus	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_cogus() {
		// Placed at (15, 41). The bounds come before the viewport view, so getJTable_instal gets a
		// width of 610, and print_page later compares that width with the table's.
		if (jScrollPane_cogus == null) {
			jScrollPane_cogus = new JScrollPane();
			jScrollPane_cogus.setBounds(new Rectangle(15, 41, 610, 335));
			jScrollPane_cogus.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_cogus.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_cogus.setViewportView(getJTable_instal());
		}
		return jScrollPane_cogus;
	}

	/**
	 * This method initializes jTable_instal	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable_Tip getJTable_instal() {
		if (jTable_instal == null) {
			// Reads jScrollPane_cogus, so it must be reached through getJScrollPane_cogus.
			// print_page measures this table's width to size the printout.
			jTable_instal = new JTable_Tip(60,jScrollPane_cogus.getWidth());
			jTable_instal.setFont(fmeFrame.letra);
			jTable_instal.setRowHeight(18);
			jTable_instal.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_instal.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
				public void valueChanged(javax.swing.event.ListSelectionEvent e) {
					if (!e.getValueIsAdjusting()){
						enable_producao();
					}
				}
			});
			jTable_instal.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_instal;
	}

	/**
	 * This method initializes jButton_instalCopy	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instalCopy() {
		// The instal buttons sit 2 px to the right of most sections' buttons: x = 439, 479, 519,
		// 559 and 599 at y = 11.
		if (jButton_instalCopy == null) {
			jButton_instalCopy = new JButton(fmeFrame.copiarLinha);
			jButton_instalCopy.setBounds(new Rectangle(439, 11, 30, 22));
			jButton_instalCopy.addMouseListener(new Frame_localInter_jButton_instalCopy_mouseAdapter(this));
			jButton_instalCopy.setToolTipText("Copiar Linha");
			jButton_instalCopy.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instalCopy;
	}

	/**
	 * This method initializes jButton_instalUp	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instalUp() {
		if (jButton_instalUp == null) {
			jButton_instalUp = new JButton(fmeFrame.subirLinha);
			jButton_instalUp.setBounds(new Rectangle(479, 11, 30, 22));
			jButton_instalUp.addMouseListener(new Frame_localInter_jButton_instalUp_mouseAdapter(this));
			jButton_instalUp.setToolTipText("Trocar Linhas");
			jButton_instalUp.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instalUp;
	}

	/**
	 * This method initializes jButton_instalAdd	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instalAdd() {
		if (jButton_instalAdd == null) {
			jButton_instalAdd = new JButton(fmeFrame.novaLinha);
			jButton_instalAdd.setBounds(new Rectangle(519, 11, 30, 22));
			jButton_instalAdd.addMouseListener(new Frame_localInter_jButton_instalAdd_mouseAdapter(this));
			jButton_instalAdd.setToolTipText("Nova Linha");
			jButton_instalAdd.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instalAdd;
	}

	/**
	 * This method initializes jButton_instalIns	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instalIns() {
		if (jButton_instalIns == null) {
			jButton_instalIns = new JButton(fmeFrame.inserirLinha);
			jButton_instalIns.setBounds(new Rectangle(559, 11, 30, 22));
			jButton_instalIns.addMouseListener(new Frame_localInter_jButton_instalIns_mouseAdapter(this));
			jButton_instalIns.setToolTipText("Inserir Linha");
			jButton_instalIns.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instalIns;
	}

	/**
	 * This method initializes jButton_instalDel	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instalDel() {
		if (jButton_instalDel == null) {
			jButton_instalDel = new JButton(fmeFrame.apagarLinha);
			jButton_instalDel.setBounds(new Rectangle(599, 11, 30, 22));
			jButton_instalDel.addMouseListener(new Frame_localInter_jButton_instalDel_mouseAdapter(this));
			jButton_instalDel.setToolTipText("Apagar Linha");
			jButton_instalDel.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instalDel;
	}


	/**
	 * This method initializes jTextField_tot_s_iva	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_tot_s_iva() {
		// Nothing in this file sets the text of the totals fields, and setEditable(false) only
		// stops the user typing into them.
		if (jTextField_tot_s_iva == null) {
			jTextField_tot_s_iva = new JTextField();
			// Starts at x = 61, just after the "Sem IVA" label, which ends at 15 + 44 = 59.
			jTextField_tot_s_iva.setBounds(new Rectangle(61, 402, 120, 18));
			jTextField_tot_s_iva.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_tot_s_iva.setFont(fmeFrame.letra);
			jTextField_tot_s_iva.setEditable(false);

		}
		return jTextField_tot_s_iva;
	}

	/**
	 * This method initializes jTextField_tot_c_iva	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_tot_c_iva() {
		// The "Com IVA" label ends at 209 + 46 = 255, so this field starts at 257 on the same row.
		if (jTextField_tot_c_iva == null) {
			jTextField_tot_c_iva = new JTextField();
			jTextField_tot_c_iva.setBounds(new Rectangle(257, 402, 120, 18));
			jTextField_tot_c_iva.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_tot_c_iva.setFont(fmeFrame.letra);
			jTextField_tot_c_iva.setEditable(false);
		}
		return jTextField_tot_c_iva;
	}

	/**
	 * This method initializes jTextField_tot_s_iva_pesca	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_tot_s_iva_pesca() {
		// Same geometry as the localInter without-IVA field, but placed in the especies panel.
		if (jTextField_tot_s_iva_pesca == null) {
			jTextField_tot_s_iva_pesca = new JTextField();
			jTextField_tot_s_iva_pesca.setBounds(new Rectangle(61, 402, 120, 18));
			jTextField_tot_s_iva_pesca.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_tot_s_iva_pesca.setFont(fmeFrame.letra);
			jTextField_tot_s_iva_pesca.setEditable(false);

		}
		return jTextField_tot_s_iva_pesca;
	}

	/**
	 * This method initializes jTextField_tot_c_iva_pesca	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_tot_c_iva_pesca() {
		if (jTextField_tot_c_iva_pesca == null) {
			jTextField_tot_c_iva_pesca = new JTextField();
			jTextField_tot_c_iva_pesca.setBounds(new Rectangle(257, 402, 120, 18));
			jTextField_tot_c_iva_pesca.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_tot_c_iva_pesca.setFont(fmeFrame.letra);
			jTextField_tot_c_iva_pesca.setEditable(false);

		}
		return jTextField_tot_c_iva_pesca;
	}

	/**
	 * This method initializes jTextField_tot_s_iva_apicultura	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_tot_s_iva_apicultura() {
		// Same 61, 402, 120 by 18 geometry, placed in the prep panel.
		if (jTextField_tot_s_iva_apicultura == null) {
			jTextField_tot_s_iva_apicultura = new JTextField();
			jTextField_tot_s_iva_apicultura.setBounds(new Rectangle(61, 402, 120, 18));
			jTextField_tot_s_iva_apicultura.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_tot_s_iva_apicultura.setFont(fmeFrame.letra);
			jTextField_tot_s_iva_apicultura.setEditable(false);

		}
		return jTextField_tot_s_iva_apicultura;
	}

	/**
	 * This method initializes jTextField_tot_c_iva_apicultura	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_tot_c_iva_apicultura() {
		if (jTextField_tot_c_iva_apicultura == null) {
			jTextField_tot_c_iva_apicultura = new JTextField();
			jTextField_tot_c_iva_apicultura.setBounds(new Rectangle(257, 402, 120, 18));
			jTextField_tot_c_iva_apicultura.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_tot_c_iva_apicultura.setFont(fmeFrame.letra);
			jTextField_tot_c_iva_apicultura.setEditable(false);

		}
		return jTextField_tot_c_iva_apicultura;
	}

	/**
	 * This method initializes jTextField_tot_s_iva_cogus	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_tot_s_iva_cogus() {
		// Same geometry, placed in the instal panel next to its "Sem IVA" label.
		if (jTextField_tot_s_iva_cogus == null) {
			jTextField_tot_s_iva_cogus = new JTextField();
			jTextField_tot_s_iva_cogus.setBounds(new Rectangle(61, 402, 120, 18));
			jTextField_tot_s_iva_cogus.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_tot_s_iva_cogus.setFont(fmeFrame.letra);
			jTextField_tot_s_iva_cogus.setEditable(false);

		}
		return jTextField_tot_s_iva_cogus;
	}

	/**
	 * This method initializes jTextField_tot_c_iva_cogus	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_tot_c_iva_cogus() {
		if (jTextField_tot_c_iva_cogus == null) {
			jTextField_tot_c_iva_cogus = new JTextField();
			jTextField_tot_c_iva_cogus.setBounds(new Rectangle(257, 402, 120, 18));
			jTextField_tot_c_iva_cogus.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_tot_c_iva_cogus.setFont(fmeFrame.letra);
			jTextField_tot_c_iva_cogus.setEditable(false);

		}
		return jTextField_tot_c_iva_cogus;
	}

	/**
	 * This method initializes jButton_GEO_cinegetica	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_GEO_cinegetica() {
		// At x = 395 it sits to the left of the five row buttons. It starts with the insert icon
		// and the tooltip "Adicionar Geo", and enable_Cinegetica replaces both on its first run.
		if (jButton_GEO_cinegetica == null) {

			jButton_GEO_cinegetica = new JButton(fmeFrame.inserirGeo);
			jButton_GEO_cinegetica.setBounds(new Rectangle(395, 11, 30, 22));
			jButton_GEO_cinegetica.setBorder(BorderFactory.createEtchedBorder());
			jButton_GEO_cinegetica.addMouseListener(new Frame_LocInter_jButton_cinegeticaGeo_mouseAdapter(this));
			jButton_GEO_cinegetica.setToolTipText("Adicionar Geo");
			// Disabled until a row of jTable_localInter is selected.
			jButton_GEO_cinegetica.setEnabled(false);
		}
		return jButton_GEO_cinegetica;
	}

	/**
	 * This method initializes jButton_GEO_pesca	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_GEO_pesca() {
		// Map button for the especies section. It starts disabled, and enable_pesca later sets its
		// state, icon and tooltip.
		if (jButton_GEO_pesca == null) {
			jButton_GEO_pesca = new JButton(fmeFrame.inserirGeo);
			jButton_GEO_pesca.setBounds(new Rectangle(395, 11, 30, 22));
			jButton_GEO_pesca.setBorder(BorderFactory.createEtchedBorder());
			jButton_GEO_pesca.setToolTipText("Adicionar Geo");
			jButton_GEO_pesca.addMouseListener(new Frame_LocInter_jButton_pescaGeo_mouseAdapter(this));
			jButton_GEO_pesca.setEnabled(false);
		}
		return jButton_GEO_pesca;
	}

	/**
	 * This method initializes jButton_GEO_apicultura	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_GEO_apicultura() {
		if (jButton_GEO_apicultura == null) {
			jButton_GEO_apicultura = new JButton(fmeFrame.inserirGeo);
			jButton_GEO_apicultura.setBounds(new Rectangle(395, 11, 30, 22));
			jButton_GEO_apicultura.setBorder(BorderFactory.createEtchedBorder());
			jButton_GEO_apicultura.setToolTipText("Adicionar Geo");
			jButton_GEO_apicultura.addMouseListener(new Frame_LocInter_jButton_apiculturaGeo_mouseAdapter(this));
			jButton_GEO_apicultura.setEnabled(false);
		}
		return jButton_GEO_apicultura;
	}

	/**
	 * This method initializes jButton_GEO_cogus	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_GEO_cogus() {
		if (jButton_GEO_cogus == null) {
			jButton_GEO_cogus = new JButton(fmeFrame.inserirGeo);
			jButton_GEO_cogus.setBounds(new Rectangle(395, 11, 30, 22));
			jButton_GEO_cogus.setBorder(BorderFactory.createEtchedBorder());
			jButton_GEO_cogus.setToolTipText("Adicionar Geo");
			jButton_GEO_cogus.addMouseListener(new Frame_LocInter_jButton_producaoGeo_mouseAdapter(this));
			jButton_GEO_cogus.setEnabled(false);
		}
		return jButton_GEO_cogus;
	}

	/**
	 * Each map-button handler passes the click to on_set_geo of its section's data object. No row
	 * index is passed from here.
	 */
	void jButton_oceGeo_mouseClicked(MouseEvent e) {
		CBData.OCE.on_set_geo();
	}
	void jButton_frutosGeo_mouseClicked(MouseEvent e) {
		CBData.frutos.on_set_geo();
	}
	void jButton_plantasGeo_mouseClicked(MouseEvent e) {
		CBData.plantas.on_set_geo();
	}
	void jButton_producaoGeo_mouseClicked(MouseEvent e) {
		CBData.cogus.on_set_geo();
	}

	void jButton_apiculturaGeo_mouseClicked(MouseEvent e) {

		CBData.apicultura.on_set_geo();
	}

	void jButton_pescaGeo_mouseClicked(MouseEvent e) {

		CBData.pesca.on_set_geo();
	}

	void jButton_cinegeticaGeo_mouseClicked(MouseEvent e) {
		CBData.cinegetic.on_set_geo();
	}

	/**
	 * Runs from the localInter table's selection listener and keeps jButton_GEO_cinegetica matched
	 * to the current selection.
	 */
	public void enable_Cinegetica(){
		// getSelectedRow returns -1 when nothing is selected.
		int sr = jTable_localInter.getSelectedRow();
		// A selected index at or past the row count is treated as no selection, so getColValue is
		// only asked for a row the table still shows. Example: a table with 3 rows and an index of
		// 3 gives -1.
		if (sr >= jTable_localInter.getRowCount()) sr = -1;
		// The button is enabled exactly when a valid row is selected.
		jButton_GEO_cinegetica.setEnabled(sr >= 0);
		// The sr >= 0 test comes first, so getColValue is never called with -1. Example: row 2
		// selected with geo "1" gives an enabled button showing the apagarGeo icon and "Apagar
		// Cartografia". With no selection, the button is disabled and shows "Inserir Cartografia".
		if (sr >= 0 && CBData.cinegetic.getColValue("geo",sr).equals("1")){
			jButton_GEO_cinegetica.setToolTipText("Apagar Cartografia");
			jButton_GEO_cinegetica.setIcon(fmeFrame.apagarGeo);
		}
		else{
			jButton_GEO_cinegetica.setToolTipText("Inserir Cartografia");
			jButton_GEO_cinegetica.setIcon(fmeFrame.inserirGeo);
		}

	}

	/**
	 * Same rule as enable_Cinegetica, applied to jTable_especies, CBData.pesca and
	 * jButton_GEO_pesca.
	 */
	public void enable_pesca(){
		int sr = jTable_especies.getSelectedRow();
		if (sr >= jTable_especies.getRowCount()) sr = -1;
		jButton_GEO_pesca.setEnabled(sr >= 0);
		if (sr >= 0 && CBData.pesca.getColValue("geo",sr).equals("1")){
			jButton_GEO_pesca.setToolTipText("Apagar Cartografia");
			jButton_GEO_pesca.setIcon(fmeFrame.apagarGeo);
		}
		else{
			jButton_GEO_pesca.setToolTipText("Inserir Cartografia");
			jButton_GEO_pesca.setIcon(fmeFrame.inserirGeo);
		}

	}
	/**
	 * Same rule for the prep section: jTable_prep, CBData.apicultura and jButton_GEO_apicultura.
	 */
	public void enable_apicultura(){
		int sr = jTable_prep.getSelectedRow();
		if (sr >= jTable_prep.getRowCount()) sr = -1;
		jButton_GEO_apicultura.setEnabled(sr >= 0);
		if (sr >= 0 && CBData.apicultura.getColValue("geo",sr).equals("1")){
			jButton_GEO_apicultura.setToolTipText("Apagar Cartografia");
			jButton_GEO_apicultura.setIcon(fmeFrame.apagarGeo);
		}
		else{
			jButton_GEO_apicultura.setToolTipText("Inserir Cartografia");
			jButton_GEO_apicultura.setIcon(fmeFrame.inserirGeo);
		}

	}

	/**
	 * Same rule for the instal section: jTable_instal, CBData.cogus and jButton_GEO_cogus.
	 */
	public void enable_producao(){
		int sr = jTable_instal.getSelectedRow();
		if (sr >= jTable_instal.getRowCount()) sr = -1;
		jButton_GEO_cogus.setEnabled(sr >= 0);
		if (sr >= 0 && CBData.cogus.getColValue("geo",sr).equals("1")){
			jButton_GEO_cogus.setToolTipText("Apagar Cartografia");
			jButton_GEO_cogus.setIcon(fmeFrame.apagarGeo);
		}
		else{
			jButton_GEO_cogus.setToolTipText("Inserir Cartografia");
			jButton_GEO_cogus.setIcon(fmeFrame.inserirGeo);
		}

	}

	/**
	 * Same rule as enable_Cinegetica, applied to the plantas table. jTable_plantas and
	 * jButton_GEO_plantas are created inside getJPanel_plantas, which getJContentPane runs, so
	 * both exist before any selection event reaches here.
	 */
	public void enable_producao_plantas(){
		int sr = jTable_plantas.getSelectedRow();
		if (sr >= jTable_plantas.getRowCount()) sr = -1;
		jButton_GEO_plantas.setEnabled(sr >= 0);
		if (sr >= 0 && CBData.plantas.getColValue("geo",sr).equals("1")){
			jButton_GEO_plantas.setToolTipText("Apagar Cartografia");
			jButton_GEO_plantas.setIcon(fmeFrame.apagarGeo);
		}
		else{
			jButton_GEO_plantas.setToolTipText("Inserir Cartografia");
			jButton_GEO_plantas.setIcon(fmeFrame.inserirGeo);
		}

	}
	/**
	 * Same rule as enable_Cinegetica, applied to the frutos table. Both fields are created inside
	 * getJPanel_frutos.
	 */
	public void enable_producao_frutos(){
		int sr = jTable_frutos.getSelectedRow();
		if (sr >= jTable_frutos.getRowCount()) sr = -1;
		jButton_GEO_frutos.setEnabled(sr >= 0);
		if (sr >= 0 && CBData.frutos.getColValue("geo",sr).equals("1")){
			jButton_GEO_frutos.setToolTipText("Apagar Cartografia");
			jButton_GEO_frutos.setIcon(fmeFrame.apagarGeo);
		}
		else{
			jButton_GEO_frutos.setToolTipText("Inserir Cartografia");
			jButton_GEO_frutos.setIcon(fmeFrame.inserirGeo);
		}

	}

	/**
	 * This method initializes jPanel_OCE
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_OCE() {
		// This panel is shorter than the other sections: scroll pane from y = 36 to 316 (280
		// high), "Total:" at 326 and the totals row at 345, inside a 380 px panel. refresh always
		// stacks it last and never hides it.
		if (jPanel_OCE == null) {
			jLabel_SubTitle12111111111 = new JLabel();
			// The OCE labels and fields use y = 345 instead of 402 because the scroll pane above
			// them is 55 px shorter.
			jLabel_SubTitle12111111111.setBounds(new Rectangle(404, 345, 74, 18));
			jLabel_SubTitle12111111111.setText("Valor Residual");
			jLabel_SubTitle12111111111.setFont(fmeFrame.letra);
			jLabel_SubTitle1211111112 = new JLabel();
			jLabel_SubTitle1211111112.setBounds(new Rectangle(209, 345, 46, 18));
			jLabel_SubTitle1211111112.setText("Com IVA");
			jLabel_SubTitle1211111112.setFont(fmeFrame.letra);
			jLabel_SubTitle1214111 = new JLabel();
			jLabel_SubTitle1214111.setBounds(new Rectangle(15, 345, 44, 18));
			jLabel_SubTitle1214111.setText("Sem IVA");
			jLabel_SubTitle1214111.setFont(fmeFrame.letra);
			jLabel_SubTitle12211111 = new JLabel();
			jLabel_SubTitle12211111.setBounds(new Rectangle(14, 326, 111, 18));
			jLabel_SubTitle12211111.setText("Total:");
			jLabel_SubTitle12211111.setFont(fmeFrame.letra_titulo);
			jLabel_OCESubTitle = new JLabel();
			jLabel_OCESubTitle.setBounds(new Rectangle(12, 10, 380, 18));
			jLabel_OCESubTitle.setText("Caracterização das Intervenções - Outras despesas elegíveis");
			jLabel_OCESubTitle.setFont(fmeFrame.letra_titulo);
			jPanel_OCE = new JPanel();
			jPanel_OCE.setLayout(null);
			// Only the 380 height survives refresh. x, y and the 638 width are replaced by 15, the
			// computed y and 640.
			jPanel_OCE.setBounds(new Rectangle(8, 2666, 638, 380));
			jPanel_OCE.setBorder(BorderFactory.createEtchedBorder());
			jPanel_OCE.add(jLabel_OCESubTitle, null);
			jPanel_OCE.add(getJButton_OCECopy(), null);
			jPanel_OCE.add(getJButton_OCEUp(), null);
			jPanel_OCE.add(getJButton_OCEAdd(), null);
			jPanel_OCE.add(getJButton_OCEIns(), null);
			jPanel_OCE.add(getJButton_OCEDel(), null);
			jPanel_OCE.add(getJScrollPane_OCE(), null);
			jPanel_OCE.add(getJButton_GEO_OCE(), null);
			jPanel_OCE.add(jLabel_SubTitle12211111, null);
			jPanel_OCE.add(jLabel_SubTitle1214111, null);
			jPanel_OCE.add(getJTextField_tot_s_iva_OCE(), null);
			jPanel_OCE.add(jLabel_SubTitle1211111112, null);
			jPanel_OCE.add(getJTextField_tot_c_iva_OCE(), null);
			jPanel_OCE.add(jLabel_SubTitle12111111111, null);
			jPanel_OCE.add(getJTextField_val_res_OCE(), null);
		}
		return jPanel_OCE;
	}

	/**
	 * This method initializes jButton_OCECopy	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_OCECopy() {
		// The OCE buttons are wired through the Frame_Intervencoes_ adapter classes, which call
		// the jButton_OCE..._mouseClicked handlers, and those call CBData.OCE.
		if (jButton_OCECopy == null) {
			jButton_OCECopy = new JButton(fmeFrame.copiarLinha);
			jButton_OCECopy.setBounds(new Rectangle(437, 11, 30, 22));
			jButton_OCECopy.setToolTipText("Copiar Linha");
			jButton_OCECopy.addMouseListener(new Frame_Intervencoes_jButton_OCECopy_mouseAdapter(this));
			jButton_OCECopy.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_OCECopy;
	}

	/**
	 * This method initializes jButton_OCEUp	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_OCEUp() {
		if (jButton_OCEUp == null) {
			jButton_OCEUp = new JButton(fmeFrame.subirLinha);
			jButton_OCEUp.setBounds(new Rectangle(477, 11, 30, 22));
			jButton_OCEUp.setToolTipText("Trocar Linhas");
			jButton_OCEUp.addMouseListener(new Frame_Intervencoes_jButton_OCEUp_mouseAdapter(this));
			jButton_OCEUp.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_OCEUp;
	}

	/**
	 * This method initializes jButton_OCEAdd	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_OCEAdd() {
		if (jButton_OCEAdd == null) {
			jButton_OCEAdd = new JButton(fmeFrame.novaLinha);
			jButton_OCEAdd.setBounds(new Rectangle(517, 11, 30, 22));
			jButton_OCEAdd.setToolTipText("Nova Linha");
			jButton_OCEAdd.addMouseListener(new Frame_Intervencoes_jButton_OCEAdd_mouseAdapter(this));
			jButton_OCEAdd.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_OCEAdd;
	}

	/**
	 * This method initializes jButton_OCEIns	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_OCEIns() {
		if (jButton_OCEIns == null) {
			jButton_OCEIns = new JButton(fmeFrame.inserirLinha);
			jButton_OCEIns.setBounds(new Rectangle(557, 11, 30, 22));
			jButton_OCEIns.setToolTipText("Inserir Linha");
			jButton_OCEIns.addMouseListener(new Frame_Intervencoes_jButton_OCEIns_mouseAdapter(this));
			jButton_OCEIns.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_OCEIns;
	}

	/**
	 * This method initializes jButton_OCEDel	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_OCEDel() {
		if (jButton_OCEDel == null) {
			jButton_OCEDel = new JButton(fmeFrame.apagarLinha);
			jButton_OCEDel.setBounds(new Rectangle(597, 11, 30, 22));
			jButton_OCEDel.setToolTipText("Apagar Linha");
			jButton_OCEDel.addMouseListener(new Frame_Intervencoes_jButton_OCEDel_mouseAdapter(this));
			jButton_OCEDel.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_OCEDel;
	}

	/**
	 * This method initializes jScrollPane_OCE	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_OCE() {
		// The bounds come before the viewport view, so getJTable_OCE reads a width of 610. The
		// height is 280 rather than the 335 of the other sections.
		if (jScrollPane_OCE == null) {
			jScrollPane_OCE = new JScrollPane();
			jScrollPane_OCE.setBounds(new Rectangle(14, 36, 610, 280));
			jScrollPane_OCE.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_OCE.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_OCE.setViewportView(getJTable_OCE());
		}
		return jScrollPane_OCE;
	}

	/**
	 * This method initializes jTable_OCE	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable_Tip getJTable_OCE() {
		if (jTable_OCE == null) {
			// Reads jScrollPane_OCE, so it has to be reached through getJScrollPane_OCE. Its
			// selection listener drives enable_OCE.
			jTable_OCE = new JTable_Tip(60,jScrollPane_OCE.getWidth());
			jTable_OCE.setFont(fmeFrame.letra);
			jTable_OCE.setRowHeight(18);

			jTable_OCE.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
				public void valueChanged(javax.swing.event.ListSelectionEvent e) {
					if (!e.getValueIsAdjusting()){
						enable_OCE();
					}
				}
			});
			jTable_OCE.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_OCE.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_OCE;
	}

	/**
	 * Same selection rule as enable_Cinegetica, applied to jTable_OCE, CBData.OCE and
	 * jButton_GEO_OCE. It runs for the OCE table's settled selection changes.
	 */
	public void enable_OCE(){
		int sr = jTable_OCE.getSelectedRow();
		if (sr >= jTable_OCE.getRowCount()) sr = -1;
		jButton_GEO_OCE.setEnabled(sr >= 0);
		// With a valid row whose geo value equals "1", the button offers removal; in every other
		// case it offers insertion.
		if (sr >= 0 && CBData.OCE.getColValue("geo",sr).equals("1")){
			jButton_GEO_OCE.setToolTipText("Apagar Cartografia");
			jButton_GEO_OCE.setIcon(fmeFrame.apagarGeo);
		}
		else{
			jButton_GEO_OCE.setToolTipText("Inserir Cartografia");
			jButton_GEO_OCE.setIcon(fmeFrame.inserirGeo);
		}

	}
	/**
	 * This method initializes jButton_GEO_OCE	
	 * 	
	 * @return javax.swing.JButton	
	 */
	public JButton getJButton_GEO_OCE() {
		// Public, unlike the other map-button getters. It sits at x = 398 instead of 395.
		if (jButton_GEO_OCE == null) {

			jButton_GEO_OCE = new JButton(fmeFrame.inserirGeo);
			jButton_GEO_OCE.setBounds(new Rectangle(398, 11, 30, 22));
			jButton_GEO_OCE.setBorder(BorderFactory.createEtchedBorder());
			jButton_GEO_OCE.addMouseListener(new Frame_LocInter_jButton_oceGeo_mouseAdapter(this));
			jButton_GEO_OCE.setToolTipText("Adicionar Geo");
			jButton_GEO_OCE.setEnabled(false);
		}
		return jButton_GEO_OCE;
	}

	/**
	 * OCE row handlers: each sends one click to one row operation on CBData.OCE and ignores the
	 * event.
	 */
	void jButton_OCECopy_mouseClicked(MouseEvent e) {
		CBData.OCE.on_copy_row();

	}

	void jButton_OCEUp_mouseClicked(MouseEvent e) {
		CBData.OCE.on_up_row();
	}

	void jButton_OCEAdd_mouseClicked(MouseEvent e) {
		CBData.OCE.on_add_row();
	}

	void jButton_OCEDel_mouseClicked(MouseEvent e) {
		CBData.OCE.on_del_row();
	}

	void jButton_OCEIns_mouseClicked(MouseEvent e) {
		CBData.OCE.on_ins_row();
	}

	/**
	 * A variant with no arguments that makes the same on_set_geo call. The OCE map adapter calls
	 * the MouseEvent version.
	 */
	void jButton_oceGeo_mouseClicked() {
		CBData.OCE.on_set_geo();

	}

	/**
	 * This method initializes jPanel_plantas	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_plantas() {
		// Built on the first call, with buttons at y = 13, the scroll pane at (15, 43) and
		// "Total:" at y = 385. The totals row stays at y = 402.
		if (jPanel_plantas == null) {
			jLabel_SubTitle121111112 = new JLabel();
			jLabel_SubTitle121111112.setBounds(new Rectangle(404, 402, 74, 18));
			jLabel_SubTitle121111112.setText("Valor Residual");
			jLabel_SubTitle121111112.setFont(fmeFrame.letra);
			jLabel_SubTitle12111111 = new JLabel();
			jLabel_SubTitle12111111.setBounds(new Rectangle(209, 402, 46, 18));
			jLabel_SubTitle12111111.setText("Com IVA");
			jLabel_SubTitle12111111.setFont(fmeFrame.letra);
			jLabel_SubTitle12141 = new JLabel();
			jLabel_SubTitle12141.setBounds(new Rectangle(15, 402, 44, 18));
			jLabel_SubTitle12141.setText("Sem IVA");
			jLabel_SubTitle12141.setFont(fmeFrame.letra);
			jLabel_SubTitle122111 = new JLabel();
			jLabel_SubTitle122111.setBounds(new Rectangle(15, 385, 111, 18));
			jLabel_SubTitle122111.setText("Total:");
			jLabel_SubTitle122111.setFont(fmeFrame.letra_titulo);
			jLabel_SubTitle11123 = new JLabel();
			jLabel_SubTitle11123.setBounds(new Rectangle(14, 15, 378, 18));
			jLabel_SubTitle11123.setText("Produção de plantas: condimentares, medicinais e/ou aromáticas ");
			jLabel_SubTitle11123.setFont(fmeFrame.letra_titulo);
			jPanel_plantas = new JPanel();
			jPanel_plantas.setLayout(null);
			// Width 641 and height 434. refresh keeps only the height and forces the width to 640.
			jPanel_plantas.setBounds(new Rectangle(7, 1783, 641, 434));
			jPanel_plantas.setBorder(BorderFactory.createEtchedBorder());
			jPanel_plantas.add(getJScrollPane_plantas(), null);
			jPanel_plantas.add(getJButton_instalCopy1(), null);
			jPanel_plantas.add(getJButton_instalUp1(), null);
			jPanel_plantas.add(getJButton_instalAdd1(), null);
			jPanel_plantas.add(getJButton_instalIns1(), null);
			jPanel_plantas.add(getJButton_instalDel1(), null);
			jPanel_plantas.add(jLabel_SubTitle11123, null);
			jPanel_plantas.add(jLabel_SubTitle122111, null);
			jPanel_plantas.add(jLabel_SubTitle12141, null);
			jPanel_plantas.add(getJTextField_tot_s_iva_plantas(), null);
			jPanel_plantas.add(jLabel_SubTitle12111111, null);
			jPanel_plantas.add(getJTextField_tot_c_iva_plantas(), null);
			jPanel_plantas.add(getJButton_GEO_plantas(), null);
			jPanel_plantas.add(jLabel_SubTitle121111112, null);
			jPanel_plantas.add(getJTextField_val_res_plantas(), null);
		}

		return jPanel_plantas;
	}

	/**
	 * This method initializes jScrollPane_plantas	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_plantas() {
		// The bounds come before the viewport view, so getJTable_plantas reads a width of 610.
		if (jScrollPane_plantas == null) {
			jScrollPane_plantas = new JScrollPane();
			jScrollPane_plantas.setBounds(new Rectangle(15, 43, 610, 335));
			jScrollPane_plantas.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_plantas.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_plantas.setViewportView(getJTable_plantas());
		}
		return jScrollPane_plantas;
	}

	/**
	 * This method initializes jTable_plantas	
	 * 	
	 * @return javax.swing.JTable
	 */
	public JTable_Tip getJTable_plantas() {
		if (jTable_plantas == null) {
			// Reads jScrollPane_plantas, so it has to be reached through getJScrollPane_plantas.
			// Its listener drives enable_producao_plantas.
			jTable_plantas = new JTable_Tip(60,jScrollPane_plantas.getWidth());
			jTable_plantas.setFont(fmeFrame.letra);
			jTable_plantas.setRowHeight(18);
			jTable_plantas.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			jTable_plantas.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
				public void valueChanged(javax.swing.event.ListSelectionEvent e) {
					if (!e.getValueIsAdjusting()){
						enable_producao_plantas();
					}
				}
			});
			jTable_plantas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_plantas;
	}

	/**
	 * This method initializes jButton_instalCopy1	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instalCopy1() {
		// The plantas row buttons use anonymous adapters that call CBData.plantas directly,
		// without a frame handler method in between.
		if (jButton_instalCopy1 == null) {
			jButton_instalCopy1 = new JButton(fmeFrame.copiarLinha);
			jButton_instalCopy1.addMouseListener(new java.awt.event.MouseAdapter() { public void mouseClicked(MouseEvent e) { CBData.plantas.on_copy_row(); } });
			jButton_instalCopy1.setBounds(new Rectangle(439, 13, 30, 22));
			jButton_instalCopy1.setToolTipText("Copiar Linha");
			jButton_instalCopy1.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instalCopy1;
	}

	/**
	 * This method initializes jButton_instalUp1	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instalUp1() {
		if (jButton_instalUp1 == null) {
			jButton_instalUp1 = new JButton(fmeFrame.subirLinha);
			jButton_instalUp1.addMouseListener(new java.awt.event.MouseAdapter() { public void mouseClicked(MouseEvent e) { CBData.plantas.on_up_row(); } });
			jButton_instalUp1.setBounds(new Rectangle(479, 13, 30, 22));
			jButton_instalUp1.setToolTipText("Trocar Linhas");
			jButton_instalUp1.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instalUp1;
	}

	/**
	 * This method initializes jButton_instalAdd1	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instalAdd1() {
		if (jButton_instalAdd1 == null) {
			jButton_instalAdd1 = new JButton(fmeFrame.novaLinha);
			jButton_instalAdd1.addMouseListener(new java.awt.event.MouseAdapter() { public void mouseClicked(MouseEvent e) { CBData.plantas.on_add_row(); } });
			jButton_instalAdd1.setBounds(new Rectangle(519, 13, 30, 22));
			jButton_instalAdd1.setToolTipText("Nova Linha");
			jButton_instalAdd1.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instalAdd1;
	}

	/**
	 * This method initializes jButton_instalIns1	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instalIns1() {
		if (jButton_instalIns1 == null) {
			jButton_instalIns1 = new JButton(fmeFrame.inserirLinha);
			jButton_instalIns1.addMouseListener(new java.awt.event.MouseAdapter() { public void mouseClicked(MouseEvent e) { CBData.plantas.on_ins_row(); } });
			jButton_instalIns1.setBounds(new Rectangle(559, 13, 30, 22));
			jButton_instalIns1.setToolTipText("Inserir Linha");
			jButton_instalIns1.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instalIns1;
	}

	/**
	 * This method initializes jButton_instalDel1	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instalDel1() {
		if (jButton_instalDel1 == null) {
			jButton_instalDel1 = new JButton(fmeFrame.apagarLinha);
			jButton_instalDel1.addMouseListener(new java.awt.event.MouseAdapter() { public void mouseClicked(MouseEvent e) { CBData.plantas.on_del_row(); } });
			jButton_instalDel1.setBounds(new Rectangle(599, 13, 30, 22));
			jButton_instalDel1.setToolTipText("Apagar Linha");
			jButton_instalDel1.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instalDel1;
	}

	/**
	 * This method initializes jTextField_tot_s_iva_plantas	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_tot_s_iva_plantas() {
		// Same read-only totals geometry as the other sections, placed in the plantas panel.
		if (jTextField_tot_s_iva_plantas == null) {
			jTextField_tot_s_iva_plantas = new JTextField();
			jTextField_tot_s_iva_plantas.setBounds(new Rectangle(61, 402, 120, 18));
			jTextField_tot_s_iva_plantas.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_tot_s_iva_plantas.setEditable(false);
			jTextField_tot_s_iva_plantas.setFont(fmeFrame.letra);

		}
		return jTextField_tot_s_iva_plantas;
	}

	/**
	 * This method initializes jTextField_tot_c_iva_plantas	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_tot_c_iva_plantas() {
		if (jTextField_tot_c_iva_plantas == null) {
			jTextField_tot_c_iva_plantas = new JTextField();
			jTextField_tot_c_iva_plantas.setBounds(new Rectangle(257, 402, 120, 18));
			jTextField_tot_c_iva_plantas.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_tot_c_iva_plantas.setEditable(false);
			jTextField_tot_c_iva_plantas.setFont(fmeFrame.letra);
		}
		return jTextField_tot_c_iva_plantas;
	}

	/**
	 * This method initializes jButton_GEO_plantas	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_GEO_plantas() {
		// Starts disabled and is reached through Frame_LocInter_jButton_plantasGeo_mouseAdapter,
		// which ends in CBData.plantas.on_set_geo.
		if (jButton_GEO_plantas == null) {
			jButton_GEO_plantas = new JButton(fmeFrame.inserirGeo);
			jButton_GEO_plantas.setBounds(new Rectangle(395, 13, 30, 22));
			jButton_GEO_plantas.setBorder(BorderFactory.createEtchedBorder());
			jButton_GEO_plantas.setToolTipText("Adicionar Geo");
			jButton_GEO_plantas.addMouseListener(new Frame_LocInter_jButton_plantasGeo_mouseAdapter(this));
			jButton_GEO_plantas.setEnabled(false);
		}
		return jButton_GEO_plantas;
	}
	/**
	 * This method initializes jPanel_frutos	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_frutos() {
		// Laid out like the plantas panel: buttons at y = 13, scroll pane at (15, 43), "Total:" at
		// 385 and totals at 402.
		if (jPanel_frutos == null) {
			jLabel_SubTitle1211111111 = new JLabel();
			jLabel_SubTitle1211111111.setBounds(new Rectangle(404, 402, 74, 18));
			jLabel_SubTitle1211111111.setText("Valor Residual");
			jLabel_SubTitle1211111111.setFont(fmeFrame.letra);
			jLabel_SubTitle121111111 = new JLabel();
			jLabel_SubTitle121111111.setBounds(new Rectangle(209, 402, 46, 18));
			jLabel_SubTitle121111111.setText("Com IVA");
			jLabel_SubTitle121111111.setFont(fmeFrame.letra);
			jLabel_SubTitle121411 = new JLabel();
			jLabel_SubTitle121411.setBounds(new Rectangle(15, 402, 44, 18));
			jLabel_SubTitle121411.setText("Sem IVA");
			jLabel_SubTitle121411.setFont(fmeFrame.letra);
			jLabel_SubTitle1221111 = new JLabel();
			jLabel_SubTitle1221111.setBounds(new Rectangle(15, 385, 111, 18));
			jLabel_SubTitle1221111.setText("Total:");
			jLabel_SubTitle1221111.setFont(fmeFrame.letra_titulo);
			jLabel_SubTitle111231 = new JLabel();
			jLabel_SubTitle111231.setBounds(new Rectangle(14, 15, 378, 18));
			jLabel_SubTitle111231.setText("Produção de frutos silvestres");
			jLabel_SubTitle111231.setFont(fmeFrame.letra_titulo);
			jPanel_frutos = new JPanel();
			jPanel_frutos.setLayout(null);
			// refresh keeps the 436 height and replaces the 641 width with 640.
			jPanel_frutos.setBounds(new Rectangle(7, 2219, 641, 436));
			jPanel_frutos.setBorder(BorderFactory.createEtchedBorder());
			jPanel_frutos.add(getJScrollPane_frutos(), null);
			jPanel_frutos.add(getJButton_instalCopy11(), null);
			jPanel_frutos.add(getJButton_instalUp11(), null);
			jPanel_frutos.add(getJButton_instalAdd11(), null);
			jPanel_frutos.add(getJButton_instalIns11(), null);
			jPanel_frutos.add(getJButton_instalDel11(), null);
			jPanel_frutos.add(jLabel_SubTitle111231, null);
			jPanel_frutos.add(jLabel_SubTitle1221111, null);
			jPanel_frutos.add(jLabel_SubTitle121411, null);
			jPanel_frutos.add(getJTextField_tot_s_iva_frutos(), null);
			jPanel_frutos.add(jLabel_SubTitle121111111, null);
			jPanel_frutos.add(getJTextField_tot_c_iva_frutos(), null);
			jPanel_frutos.add(getJButton_GEO_frutos(), null);
			jPanel_frutos.add(jLabel_SubTitle1211111111, null);
			jPanel_frutos.add(getJTextField_val_res_frutos(), null);
		}
		return jPanel_frutos;
	}

	/**
	 * This method initializes jScrollPane_frutos	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_frutos() {
		// The bounds come before the viewport view, so getJTable_frutos reads a width of 610.
		if (jScrollPane_frutos == null) {
			jScrollPane_frutos = new JScrollPane();
			jScrollPane_frutos.setBounds(new Rectangle(15, 43, 610, 335));
			jScrollPane_frutos.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_frutos.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_frutos.setViewportView(getJTable_frutos());
		}
		return jScrollPane_frutos;
	}

	/**
	 * This method initializes jTable_frutos	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable_Tip getJTable_frutos() {
		if (jTable_frutos == null) {


			// Needs jScrollPane_frutos to exist, because its width is passed to JTable_Tip. Its
			// selection listener drives enable_producao_frutos.
			jTable_frutos = new JTable_Tip(60,jScrollPane_frutos.getWidth());
			jTable_frutos.setFont(fmeFrame.letra);
			jTable_frutos.setRowHeight(18);
			jTable_frutos.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			jTable_frutos.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
				public void valueChanged(javax.swing.event.ListSelectionEvent e) {
					if (!e.getValueIsAdjusting()){
						enable_producao_frutos();
					}
				}
			});
			jTable_frutos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_frutos;
	}

	/**
	 * This method initializes jButton_instalCopy11	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instalCopy11() {
		// Like the plantas buttons, the frutos buttons use anonymous adapters that call
		// CBData.frutos directly.
		if (jButton_instalCopy11 == null) {
			jButton_instalCopy11 = new JButton(fmeFrame.copiarLinha);
			jButton_instalCopy11.addMouseListener(new java.awt.event.MouseAdapter() { public void mouseClicked(MouseEvent e) { CBData.frutos.on_copy_row(); } });
			jButton_instalCopy11.setBounds(new Rectangle(439, 13, 30, 22));
			jButton_instalCopy11.setToolTipText("Copiar Linha");
			jButton_instalCopy11.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instalCopy11;
	}

	/**
	 * This method initializes jButton_instalUp11	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instalUp11() {
		if (jButton_instalUp11 == null) {
			jButton_instalUp11 = new JButton(fmeFrame.subirLinha);
			jButton_instalUp11.addMouseListener(new java.awt.event.MouseAdapter() { public void mouseClicked(MouseEvent e) { CBData.frutos.on_up_row(); } });
			jButton_instalUp11.setBounds(new Rectangle(479, 13, 30, 22));
			jButton_instalUp11.setToolTipText("Trocar Linhas");
			jButton_instalUp11.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instalUp11;
	}

	/**
	 * This method initializes jButton_instalAdd11	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instalAdd11() {
		if (jButton_instalAdd11 == null) {
			jButton_instalAdd11 = new JButton(fmeFrame.novaLinha);
			jButton_instalAdd11.addMouseListener(new java.awt.event.MouseAdapter() { public void mouseClicked(MouseEvent e) { CBData.frutos.on_add_row(); } });
			jButton_instalAdd11.setBounds(new Rectangle(519, 13, 30, 22));
			jButton_instalAdd11.setToolTipText("Nova Linha");
			jButton_instalAdd11.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instalAdd11;
	}

	/**
	 * This method initializes jButton_instalIns11	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instalIns11() {
		if (jButton_instalIns11 == null) {
			jButton_instalIns11 = new JButton(fmeFrame.inserirLinha);
			jButton_instalIns11.addMouseListener(new java.awt.event.MouseAdapter() { public void mouseClicked(MouseEvent e) { CBData.frutos.on_ins_row(); } });
			jButton_instalIns11.setBounds(new Rectangle(559, 13, 30, 22));
			jButton_instalIns11.setToolTipText("Inserir Linha");
			jButton_instalIns11.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instalIns11;
	}

	/**
	 * This method initializes jButton_instalDel11	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_instalDel11() {
		if (jButton_instalDel11 == null) {
			jButton_instalDel11 = new JButton(fmeFrame.apagarLinha);
			jButton_instalDel11.addMouseListener(new java.awt.event.MouseAdapter() { public void mouseClicked(MouseEvent e) { CBData.frutos.on_del_row(); } });
			jButton_instalDel11.setBounds(new Rectangle(599, 13, 30, 22));
			jButton_instalDel11.setToolTipText("Apagar Linha");
			jButton_instalDel11.setBorder(BorderFactory.createEtchedBorder());
		}
		return jButton_instalDel11;
	}

	/**
	 * This method initializes jTextField_tot_s_iva_frutos	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_tot_s_iva_frutos() {
		// Read-only without-IVA total for the frutos section, at the usual x = 61 on the row at y
		// = 402.
		if (jTextField_tot_s_iva_frutos == null) {
			jTextField_tot_s_iva_frutos = new JTextField();
			jTextField_tot_s_iva_frutos.setBounds(new Rectangle(61, 402, 120, 18));
			jTextField_tot_s_iva_frutos.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_tot_s_iva_frutos.setEditable(false);
			jTextField_tot_s_iva_frutos.setFont(fmeFrame.letra);
		}
		return jTextField_tot_s_iva_frutos;
	}

	/**
	 * This method initializes jTextField_tot_c_iva_frutos	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_tot_c_iva_frutos() {
		if (jTextField_tot_c_iva_frutos == null) {
			jTextField_tot_c_iva_frutos = new JTextField();
			jTextField_tot_c_iva_frutos.setBounds(new Rectangle(257, 402, 120, 18));
			jTextField_tot_c_iva_frutos.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_tot_c_iva_frutos.setEditable(false);
			jTextField_tot_c_iva_frutos.setFont(fmeFrame.letra);
		}
		return jTextField_tot_c_iva_frutos;
	}

	/**
	 * This method initializes jButton_GEO_frutos	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButton_GEO_frutos() {
		// Starts disabled and goes through Frame_LocInter_jButton_frutosGeo_mouseAdapter to
		// CBData.frutos.on_set_geo.
		if (jButton_GEO_frutos == null) {
			jButton_GEO_frutos = new JButton(fmeFrame.inserirGeo);
			jButton_GEO_frutos.setBounds(new Rectangle(395, 13, 30, 22));
			jButton_GEO_frutos.setBorder(BorderFactory.createEtchedBorder());
			jButton_GEO_frutos.setToolTipText("Adicionar Geo");
			jButton_GEO_frutos.addMouseListener(new Frame_LocInter_jButton_frutosGeo_mouseAdapter(this));
			jButton_GEO_frutos.setEnabled(false);
		}
		return jButton_GEO_frutos;
	}

	/**
	 * This method initializes jTextField_val_res_cinegetica	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_val_res_cinegetica() {
		// The val_res field takes the third slot on the totals row, at x = 477, and is read-only
		// like the other totals.
		if (jTextField_val_res_cinegetica == null) {
			jTextField_val_res_cinegetica = new JTextField();
			jTextField_val_res_cinegetica.setBounds(new Rectangle(477, 402, 120, 18));
			jTextField_val_res_cinegetica.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_val_res_cinegetica.setEditable(false);
			jTextField_val_res_cinegetica.setFont(fmeFrame.letra);
		}
		return jTextField_val_res_cinegetica;
	}

	/**
	 * This method initializes jTextField_val_res_pesca	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_val_res_pesca() {
		if (jTextField_val_res_pesca == null) {
			jTextField_val_res_pesca = new JTextField();
			jTextField_val_res_pesca.setBounds(new Rectangle(477, 402, 120, 18));
			jTextField_val_res_pesca.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_val_res_pesca.setEditable(false);
			jTextField_val_res_pesca.setVisible(false);
			jTextField_val_res_pesca.setFont(fmeFrame.letra);
		}
		return jTextField_val_res_pesca;
	}

	/**
	 * This method initializes jTextField_val_res_apicultura	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_val_res_apicultura() {
		// The val_res field for the prep section, visible, unlike the one in the especies section.
		if (jTextField_val_res_apicultura == null) {
			jTextField_val_res_apicultura = new JTextField();
			jTextField_val_res_apicultura.setBounds(new Rectangle(477, 402, 120, 18));
			jTextField_val_res_apicultura.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_val_res_apicultura.setEditable(false);
			jTextField_val_res_apicultura.setFont(fmeFrame.letra);
		}
		return jTextField_val_res_apicultura;
	}

	/**
	 * This method initializes jTextField_val_res_cogus	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_val_res_cogus() {
		if (jTextField_val_res_cogus == null) {
			jTextField_val_res_cogus = new JTextField();
			jTextField_val_res_cogus.setBounds(new Rectangle(477, 402, 120, 18));
			jTextField_val_res_cogus.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_val_res_cogus.setEditable(false);
			jTextField_val_res_cogus.setFont(fmeFrame.letra);
		}
		return jTextField_val_res_cogus;
	}

	/**
	 * This method initializes jTextField_val_res_plantas	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_val_res_plantas() {
		if (jTextField_val_res_plantas == null) {
			jTextField_val_res_plantas = new JTextField();
			jTextField_val_res_plantas.setBounds(new Rectangle(477, 402, 120, 18));
			jTextField_val_res_plantas.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_val_res_plantas.setEditable(false);
			jTextField_val_res_plantas.setFont(fmeFrame.letra);
		}
		return jTextField_val_res_plantas;
	}

	/**
	 * This method initializes jTextField_val_res_frutos	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_val_res_frutos() {
		if (jTextField_val_res_frutos == null) {
			jTextField_val_res_frutos = new JTextField();
			jTextField_val_res_frutos.setBounds(new Rectangle(477, 402, 120, 18));
			jTextField_val_res_frutos.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_val_res_frutos.setEditable(false);
			jTextField_val_res_frutos.setFont(fmeFrame.letra);
		}
		return jTextField_val_res_frutos;
	}

	/**
	 * This method initializes jTextField_tot_s_iva_OCE	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	JTextField getJTextField_tot_s_iva_OCE() {
		// y = 345 matches the OCE panel's shorter totals row. These getters are package-private,
		// while the other sections' totals getters are public.
		if (jTextField_tot_s_iva_OCE == null) {
			jTextField_tot_s_iva_OCE = new JTextField();
			jTextField_tot_s_iva_OCE.setBounds(new Rectangle(61, 345, 120, 18));
			jTextField_tot_s_iva_OCE.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_tot_s_iva_OCE.setEditable(false);
			jTextField_tot_s_iva_OCE.setFont(fmeFrame.letra);
		}
		return jTextField_tot_s_iva_OCE;
	}

	/**
	 * This method initializes jTextField_tot_c_iva_OCE	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	JTextField getJTextField_tot_c_iva_OCE() {
		if (jTextField_tot_c_iva_OCE == null) {
			jTextField_tot_c_iva_OCE = new JTextField();
			jTextField_tot_c_iva_OCE.setBounds(new Rectangle(257, 345, 120, 18));
			jTextField_tot_c_iva_OCE.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_tot_c_iva_OCE.setEditable(false);
			jTextField_tot_c_iva_OCE.setFont(fmeFrame.letra);
		}
		return jTextField_tot_c_iva_OCE;
	}

	/**
	 * This method initializes jTextField_val_res_OCE	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	JTextField getJTextField_val_res_OCE() {
		// The OCE val_res field sits at x = 477 on the y = 345 row.
		if (jTextField_val_res_OCE == null) {
			jTextField_val_res_OCE = new JTextField();
			jTextField_val_res_OCE.setBounds(new Rectangle(477, 345, 120, 18));
			jTextField_val_res_OCE.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_val_res_OCE.setEditable(false);
			jTextField_val_res_OCE.setFont(fmeFrame.letra);
		}
		return jTextField_val_res_OCE;
	}

	/* Adapters of the Geo and OCE row buttons: same pattern as the row-button adapters above. */

	class Frame_LocInter_jButton_cinegeticaGeo_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_LocInter_jButton_cinegeticaGeo_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_cinegeticaGeo_mouseClicked(e);
		}
	}

	class Frame_LocInter_jButton_pescaGeo_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_LocInter_jButton_pescaGeo_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_pescaGeo_mouseClicked(e);
		}
	}

	class Frame_LocInter_jButton_apiculturaGeo_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_LocInter_jButton_apiculturaGeo_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_apiculturaGeo_mouseClicked(e);
		}
	}

	class Frame_LocInter_jButton_producaoGeo_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_LocInter_jButton_producaoGeo_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_producaoGeo_mouseClicked(e);
		}
	}

	class Frame_LocInter_jButton_plantasGeo_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_LocInter_jButton_plantasGeo_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_plantasGeo_mouseClicked(e);
		}
	}

	class Frame_LocInter_jButton_frutosGeo_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_LocInter_jButton_frutosGeo_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_frutosGeo_mouseClicked(e);
		}
	}

	/**
	 * Calls the MouseEvent version of jButton_oceGeo_mouseClicked, not the version with no
	 * arguments.
	 */
	class Frame_LocInter_jButton_oceGeo_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_LocInter_jButton_oceGeo_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_oceGeo_mouseClicked(e);
		}
	}

	/**
	 * The adaptee is the frame passed in by getJButton_OCECopy, and the click ends in
	 * CBData.OCE.on_copy_row.
	 */
	class Frame_Intervencoes_jButton_OCECopy_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_Intervencoes_jButton_OCECopy_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_OCECopy_mouseClicked(e);
		}
	}

	class Frame_Intervencoes_jButton_OCEUp_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_Intervencoes_jButton_OCEUp_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_OCEUp_mouseClicked(e);
		}
	}

	class Frame_Intervencoes_jButton_OCEAdd_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_Intervencoes_jButton_OCEAdd_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_OCEAdd_mouseClicked(e);
		}
	}

	class Frame_Intervencoes_jButton_OCEIns_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_Intervencoes_jButton_OCEIns_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_OCEIns_mouseClicked(e);
		}
	}

	class Frame_Intervencoes_jButton_OCEDel_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInter adaptee;

		Frame_Intervencoes_jButton_OCEDel_mouseAdapter(Frame_LocInter adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_OCEDel_mouseClicked(e);
		}
	}
}
