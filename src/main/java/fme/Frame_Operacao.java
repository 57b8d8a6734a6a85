/*
 * Builds the general data page of an operation as a Swing form with a fixed layout and three
 * stacked, bordered panels. The first panel holds location: region, NUTS III, whether the project
 * lies in a ZIF and whether it adheres to one, and PROF. The second holds project typology rows a)
 * to d), each with area, extent or percentage columns, plus a Natureza combo. The third holds the
 * investment start and end dates and the total. Each widget is created on first call to its getter
 * and cached in a field; the constructor builds the content pane, which calls the three panel
 * getters, and positionPanels then restacks them. Checkbox listeners make a row's fields editable
 * while its box is ticked, use ButtonGroups with hidden Clear members to keep answers exclusive,
 * and write to or clear entries in CBData.Operacao or rebuild the CBData.Params configuration.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.print.PageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Frame_Operacao extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JPanel jPanel_Local = null;
    private JLabel jLabel_Local = null;
    private JLabel jLabel_Regiao = null;
    private JTextField jTextField_Regiao = null;
    private JLabel jLabel_NutsIII = null;
    private JTextField jTextField_NutsIII = null;
    private JLabel jLabel_temZIF = null;
    private JCheckBox jCheckBox_ZIF_Sim = null;
    private JCheckBox jCheckBox_ZIF_Nao = null;
    /**
     * ZIF_Clear and ZIF_Clear1 are hidden third members of the two ZIF ButtonGroups and are not
     * added to any panel here. A ButtonGroup cannot be returned to "nothing selected" through its
     * visible boxes, so selecting the hidden member is how both visible boxes get unticked. Being
     * public and created eagerly, they can be selected from outside the class before or after the
     * page is built.
     */
    public JCheckBox jCheckBox_ZIF_Clear = new JCheckBox();
    public JCheckBox jCheckBox_ZIF_Clear1 = new JCheckBox();
    /**
     * Hidden fourth member of the a) sub-row group (see getJButtonGroup_caca); selecting it
     * unticks all three a) row boxes at once.
     */
    public JCheckBox jCheckBox_cin_Clear = new JCheckBox();
    public JCheckBox jCheckBox_caca_Clear = new JCheckBox();
    public JCheckBox jCheckBox_caca2_Clear = new JCheckBox();
    public JCheckBox jCheckBox_cin1_Clear = new JCheckBox();
    public JCheckBox jCheckBox_cin2_Clear = new JCheckBox();
    public JCheckBox jCheckBox_agua1_Clear = new JCheckBox();
    public JCheckBox jCheckBox_apic1_Clear = new JCheckBox();
    public JCheckBox jCheckBox_prod1_Clear = new JCheckBox();
    public JCheckBox jCheckBox_prod2_Clear = new JCheckBox();
    public JCheckBox jCheckBox_prod3_Clear = new JCheckBox();
    public JCheckBox jCheckBox_prod4_Clear = new JCheckBox();
    public JCheckBox jCheckBox_prod5_Clear = new JCheckBox();
    /**
     * Each group is created on first call to its getter and holds whatever checkbox references the
     * fields contain at that moment, so the getter must run after those boxes are built.
     */
    private ButtonGroup jButtonGroup_Zif = null;
    private ButtonGroup jButtonGroup_Zif2 = null;
    private ButtonGroup jButtonGroup_caca = null;
    private JLabel jLabel_Zif = null;
    private JTextField jTextField_Zif = null;
    private JLabel jLabel_Prof = null;
    private JTextField jTextField_Prof = null;
    private JPanel jPanel_CarGeral = null;
    private JLabel jLabel_CarGeral = null;
    private JLabel jLabel_alineaA = null;
	private JLabel jLabel_nParcelas = null;
    private JTextField jTextField_alineaA_Parcelas1 = null;
    private JTextField jTextField_alineaA_area1 = null;
	private JLabel jLabel_area = null;
	private JLabel jLabel_alineaA_text1 = null;
	private JLabel jLabel_alineaA_text2 = null;
    private JTextField jTextField_alineaA_Parcelas2 = null;
    private JTextField jTextField_alineaA_Parcelas3 = null;
    private JTextField jTextField_alineaA_area2 = null;
    private JTextField jTextField_alineaA_area3 = null;
    private JLabel jLabel_alineaB = null;
    private JTextField jTextField_alineaB_Parcelas = null;
    private JTextField jTextField_alineaB_area = null;
    private JLabel jLabel_alineaC = null;
    private JLabel jLabel_alineaD = null;
    /**
     * Public tick boxes for the typology rows; they stay null until their getters run inside
     * getJPanel_CarGeral, so outside code must not touch them before the page is built.
     */
    public JCheckBox jCheckBox_alineaC_combo1_Sim = null;
    public JCheckBox jCheckBox_alineaC_combo1_Nao = null;
    /**
     * Hidden third member, alongside combo1_Sim and combo1_Nao, of the group built by
     * getJButtonGroup_alineaC_combo1.
     */
    public JCheckBox jCheckBox_alineaC_combo1_Clear = new JCheckBox();
    private ButtonGroup jButtonGroup_alineaC_combo1 = null;
    public JCheckBox jCheckBox_alineaC_combo2_Sim = null;
    public JCheckBox jCheckBox_alineaC_combo2_Nao = null;
    public JCheckBox jCheckBox_alineaC_combo2_Clear = new JCheckBox();
    private ButtonGroup jButtonGroup_alineaC_combo2 = null;
    public JCheckBox jCheckBox_alineaC_combo3_Sim = null;
    public JCheckBox jCheckBox_alineaC_combo3_Clear = new JCheckBox();
    private ButtonGroup jButtonGroup_alineaC_combo3 = null;
    private JPanel jPanel_Hist = null;
    private JLabel jLabel_Hist = null;
    private JLabel jLabel_apoioQCA = null;
    private JCheckBox jCheckBox_apoioQCA_Sim = null;
    private JCheckBox jCheckBox_apoioQCA_Nao = null;
    public JCheckBox jCheckBox_apoioQCA_Clear = new JCheckBox();
    private ButtonGroup jButtonGroup_apoioQCA = null;
    private JTable_Tip jTable_programas = null;
    private JButton jButton_QCACopy = null;
    private JButton jButton_QCAUp = null;
    private JButton jButton_QCAAdd = null;
    private JButton jButton_QCAIns = null;
    private JButton jButton_QCADel = null;
    private JPanel jPanel_Inv = null;
    private JLabel jLabel_Inv = null;
    private JLabel jLabel_invTotal = null;
    private JTextField jTextField_invTotal = null;
    private JLabel jLabel_initInv = null;
    private JLabel jLabel_endInv = null;
    private JFormattedTextField jTextField_initInv = null;
    private JFormattedTextField jTextField_endInv = null;
    private JTextField jTextField_alineaA_area11 = null;
    private JLabel jLabel_perc = null;
    private JTextField jTextField_alineaA_area21 = null;
    private JTextField jTextField_alineaA_area31 = null;
    private JLabel jLabel_alineaB_extensao = null;
    private JLabel jLabel_alineaB_area = null;
    private JLabel jLabel_alineaB_perc = null;
    private JLabel jLabel_alineaC_area = null;
    private JTextField jTextField_alineaB_area1 = null;
    private JLabel jLabel_alineaC_perc = null;
    private JTextField jTextField_alineaB_area2 = null;
    private JLabel jLabel_alineaD_area = null;
    private JLabel jLabel_alineaD_perc = null;
    /**
     * Panels in on-screen order, top to bottom, filled by positionPanels. While this is null,
     * getPreferredSize returns its fixed fallback size.
     */
    private Vector<JPanel> panels = null;
    /**
     * Layout constants in pixels: top is the y of the first panel, left the margin on each side,
     * gap the vertical space between panels, and width the common panel width. With these values
     * the preferred width is 15 + 640 + 15 = 670.
     */
    private int top = 50;
    private int left = 15;
    private int gap = 10;
    private int width = 640;
	private JLabel jLabel_temZIF1 = null;
	private JLabel jLabel_alineaA_text21 = null;
    private JTextField jTextField_des_zona = null;
	private JLabel jLabel_alineaD_text1 = null;
	private JLabel jLabel_alineaD_text2 = null;
	private JLabel jLabel_alineaD_text3 = null;
	private JLabel jLabel_alineaD_text4 = null;
	private JLabel jLabel_alineaD_text5 = null;
    private JCheckBox jCheckBox_alineaC_combo2_Nao1 = null;
    private JCheckBox jCheckBox_alineaC_combo2_Nao11 = null;
    private JCheckBox jCheckBox_alineaC_combo2_Nao111 = null;
    private JCheckBox jCheckBox_alineaC_combo2_Nao1111 = null;
    private JTextField jTextField_alineaB_area11 = null;
    private JTextField jTextField_alineaB_area111 = null;
    private JTextField jTextField_alineaB_area1111 = null;
    private JTextField jTextField_alineaB_area11111 = null;
    private JTextField jTextField_alineaB_area112 = null;
    private JTextField jTextField_alineaB_area1112 = null;
    private JTextField jTextField_alineaB_area11112 = null;
    private JTextField jTextField_alineaB_area111111 = null;
	private JLabel jLabel_alineaB_designacao = null;
    private JTextField jTextField_des_zona1 = null;
	private JLabel jLabel_natur = null;
    private SteppedComboBox jComboBox_natur = null;
	private JLabel jLabel_alineaA_text212 = null;
    private JTextField jTextField_des_zona2 = null;
	private JLabel jLabel_alineaB_diploma = null;
    private JTextField jTextField_des_zona21 = null;
    private JCheckBox jCheckBox_Mcin = null;
    private JCheckBox jCheckBox_ZIF_Sim1 = null;
    private JCheckBox jCheckBox_ZIF_Nao1 = null;
	private JLabel jLabel_adesaoZIF = null;
	private JLabel jLabel_alineaA_text22 = null;
    public JCheckBox jCheckBox_alineaC_combo3_Sim1 = null;
    private JTextField jTextField_alineaA_Parcelas21 = null;
    private JTextField jTextField_alineaA_area22 = null;
    private JTextField jTextField_alineaA_area211 = null;

    /**
     * Builds the widgets first, because positionPanels reads the heights that the panel getters
     * set. After positionPanels has filled panels, getPreferredSize reports the stacked size
     * instead of its fallback.
     */
    public Frame_Operacao() {
        super();
        initialize();
        positionPanels();
    } // Frame_Operacao()

    /**
     * Recreates the panel list and lays the panels out top to bottom, all at x = left and width
     * pixels wide, each keeping its own height. With the heights the getters set, Local lands at y
     * 50 (height 160), CarGeral at 50 + 160 + 10 = 220 (height 573) and Inv at 220 + 573 + 10 =
     * 803 (height 100). These bounds replace the ones the getters assigned.
     */
    public void positionPanels() {
        panels = new Vector<JPanel>();
        panels.add(getJPanel_Local());
        panels.add(getJPanel_CarGeral());
        panels.add(getJPanel_Inv());
        // The first panel is anchored at the top margin. It must be placed before the loop,
        // because each later panel takes its y from the final position of the one before it.
        panels.elementAt(0).setBounds(new Rectangle(left, top, width, panels.elementAt(0).getHeight()));

        // Starts at index 1 because index 0 is already placed. Each step uses the previous panel's
        // bounds as just set, so the order of the vector is the order on screen.
        for(int i = 1; i < panels.size(); i++) {
            panels.elementAt(i).setBounds(
                new Rectangle(
                    left,
                    panels.elementAt(i - 1).getY() + panels.elementAt(i - 1).getHeight() + gap,
                    width, panels.elementAt(i).getHeight()
                )
            );
        } // for
    } // positionPanels()

    /**
     * The width is one panel width plus a left margin on each side. The height reaches the bottom
     * of the last panel plus one gap: with the stacked layout, 670 wide by 803 + 100 + 10 = 913
     * high. Before positionPanels runs, panels is null and a fixed 670 by 100 is returned.
     */
    public Dimension getPreferredSize() {
        if (panels != null)
            return new Dimension(
                left + width + left,
                panels.elementAt(panels.size() - 1).getY() + panels.elementAt(panels.size() - 1).getHeight() + gap
            );
        else
            return new Dimension(670, 100);
    } // getPreferredSize()

    /**
     * Sets the frame's size, installs the content pane and switches to absolute positioning. The
     * content pane must be installed before titulo is read, because getJContentPane is where
     * jLabel_PAG is created; reading it earlier would meet a null label.
     */
    private void initialize() {
        this.setSize(new Dimension(670, 1020));
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        // With a null layout, the setBounds rectangles given to every child are used as they
        // stand, and nothing is resized automatically.
        getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        // Leaves the maximum size unbounded, so any limit on growth comes from the preferred size
        // computed above rather than from a cap here.
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        // titulo takes the heading text exactly, including its leading spaces.
        titulo = jLabel_PAG.getText();
    } // initialize()

    /**
     * Builds the page heading label and adds the three panels below it, each created through its
     * lazy getter. The order matters: getJPanel_Local runs before getJPanel_CarGeral, whose
     * builder reads jPanel_Local's position and would otherwise meet a null field.
     */
    private JPanel getJContentPane() {
        if (jContentPane == null) {
            jLabel_PAG = new JLabel();
            jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
            jLabel_PAG.setText("   DADOS GERAIS DA OPERAÇÃO");
            jLabel_PAG.setFont(fmeFrame.letra_titulo);
            jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            jContentPane.setSize(new Dimension(655, 1214));
            jContentPane.add(jLabel_PAG, null);
            jContentPane.add(getJPanel_Local(), null);
            jContentPane.add(getJPanel_CarGeral(), null);
            jContentPane.add(getJPanel_Inv(), null);
        } // if

        return jContentPane;
    } // getJContentPane()

    /**
     * Builds the location panel: read-only region and NUTS III fields, the "project in a ZIF?"
     * Sim/Não pair, the ZIF name field, the adhesion Sim/Não pair and the PROF field. All
     * positions are absolute inside the panel.
     */
    private JPanel getJPanel_Local() {
        if (jPanel_Local == null) {
            jLabel_adesaoZIF = new JLabel();
            jLabel_adesaoZIF.setBounds(new Rectangle(295, 107, 76, 18));
            jLabel_adesaoZIF.setText("Adesão à ZIF?");
            jLabel_adesaoZIF.setFont(fmeFrame.letra);
            jLabel_temZIF1 = new JLabel();
            jLabel_temZIF1.setBounds(new Rectangle(31, 87, 133, 18));
            jLabel_temZIF1.setText("Designação:");
            jLabel_temZIF1.setFont(fmeFrame.letra);
            jLabel_Prof = new JLabel();
            jLabel_Prof.setBounds(new Rectangle(31, 132, 40, 18));
            jLabel_Prof.setText("PROF");
            jLabel_Prof.setFont(fmeFrame.letra);
            jLabel_Zif = new JLabel();
            jLabel_Zif.setBounds(new Rectangle(31, 107, 40, 18));
            jLabel_Zif.setText("ZIF de");
            jLabel_Zif.setFont(fmeFrame.letra);
            jLabel_temZIF = new JLabel();
            jLabel_temZIF.setBounds(new Rectangle(31, 65, 248, 18));
            jLabel_temZIF.setText("O projecto situa-se na área territorial de uma ZIF?");
            jLabel_temZIF.setFont(fmeFrame.letra);
            jLabel_Regiao = new JLabel();
            jLabel_Regiao.setBounds(new Rectangle(31, 40, 40, 18));
            jLabel_Regiao.setText("NUT II");
            jLabel_Regiao.setFont(fmeFrame.letra);
            jLabel_NutsIII = new JLabel();
            jLabel_NutsIII.setBounds(new Rectangle(267, 40, 40, 18));
            jLabel_NutsIII.setText("Nuts III");
            jLabel_NutsIII.setFont(fmeFrame.letra);
            jLabel_Local = new JLabel();
            jLabel_Local.setBounds(new Rectangle(12, 10, 232, 18));
            jLabel_Local.setText("Localização");
            jLabel_Local.setFont(fmeFrame.letra_titulo);
            jPanel_Local = new JPanel();
            jPanel_Local.setLayout(null);
            // These bounds match what positionPanels later assigns to the first panel, so the
            // height of 160 is the value the stacking reads.
            jPanel_Local.setBounds(new Rectangle(15, 50, 640, 160));
            jPanel_Local.setBorder(BorderFactory.createEtchedBorder());
            jPanel_Local.add(jLabel_Local, null);
            jPanel_Local.add(jLabel_Regiao, null);
            jPanel_Local.add(getJTextField_Regiao(), null);
            jPanel_Local.add(jLabel_NutsIII, null);
            jPanel_Local.add(getJTextField_NutsIII(), null);
            jPanel_Local.add(jLabel_temZIF, null);
            jPanel_Local.add(getJCheckBox_ZIF_Sim(), null);
            jPanel_Local.add(getJCheckBox_ZIF_Nao(), null);
            jPanel_Local.add(getJCheckBox_ZIF_Sim1(), null);
            jPanel_Local.add(getJCheckBox_ZIF_Nao1(), null);
            // Called only for its side effect of forming the groups. This happens after all four
            // ZIF boxes exist, because each group getter adds the field references as they stand
            // at the time of the call.
            getJButtonGroup_Zif();
            getJButtonGroup_Zif2();
            jPanel_Local.add(jLabel_Zif, null);
            jPanel_Local.add(getJTextField_Zif(), null);
            jPanel_Local.add(jLabel_Prof, null);
            jPanel_Local.add(getJTextField_Prof(), null);
            jPanel_Local.add(jLabel_temZIF1, null);
            jPanel_Local.add(jLabel_adesaoZIF, null);
        } // if

        return jPanel_Local;
    } // getJPanel_Local()

    /**
     * Links the "project in a ZIF?" Sim and Não boxes with the hidden ZIF_Clear, so at most one is
     * selected and selecting ZIF_Clear unticks both. The group is built once; later calls return
     * the same object.
     */
    private ButtonGroup getJButtonGroup_Zif() {
        if(jButtonGroup_Zif == null) {
            jButtonGroup_Zif = new ButtonGroup();
            jButtonGroup_Zif.add(jCheckBox_ZIF_Sim);
            jButtonGroup_Zif.add(jCheckBox_ZIF_Nao);
            jButtonGroup_Zif.add(jCheckBox_ZIF_Clear);
        } // if

        return jButtonGroup_Zif;
    } // getJButtonGroup_Zif()

    /**
     * Same arrangement for the adhesion pair Sim1/Não1, with ZIF_Clear1 as the hidden reset
     * member.
     */
    private ButtonGroup getJButtonGroup_Zif2() {
        if(jButtonGroup_Zif2 == null) {
            jButtonGroup_Zif2 = new ButtonGroup();
            jButtonGroup_Zif2.add(jCheckBox_ZIF_Sim1);
            jButtonGroup_Zif2.add(jCheckBox_ZIF_Nao1);
            jButtonGroup_Zif2.add(jCheckBox_ZIF_Clear1);
        } // if

        return jButtonGroup_Zif2;
    } // getJButtonGroup_Zif2()

    /**
     * Read-only NUTS III display field. Nothing in this class makes it editable, so its content
     * can only be set through code.
     */
    public JTextField getJTextField_NutsIII() {
        if (jTextField_NutsIII == null) {
            jTextField_NutsIII = new JTextField();
            jTextField_NutsIII.setBounds(new Rectangle(310, 40, 191, 18));
            jTextField_NutsIII.setBorder(BorderFactory.createLineBorder(Color.black));
            jTextField_NutsIII.setEditable(false);
        } // if

        return jTextField_NutsIII;
    } // getJTextField_NutsIII()

    /**
     * Read-only NUT II display field placed left of the NUTS III field on the same row. Nothing in
     * this class makes it editable.
     */
    public JTextField getJTextField_Regiao() {
        if (jTextField_Regiao == null) {
            jTextField_Regiao = new JTextField();
            jTextField_Regiao.setBounds(new Rectangle(74, 40, 191, 18));
            jTextField_Regiao.setBorder(BorderFactory.createLineBorder(Color.black));
            jTextField_Regiao.setEditable(false);
        } // if

        return jTextField_Regiao;
    } // getJTextField_Regiao()

    /**
     * With text on the left and a right-to-left orientation, the "Sim" label is drawn before the
     * box. The listener reacts only to user clicks: an ActionListener is not run by setSelected,
     * so restoring a saved answer through setSelected leaves the ZIF field and the adhesion pair
     * as they are.
     */
    public JCheckBox getJCheckBox_ZIF_Sim() {
        if (jCheckBox_ZIF_Sim == null) {
            jCheckBox_ZIF_Sim = new JCheckBox();
            jCheckBox_ZIF_Sim.setText("Sim");
            jCheckBox_ZIF_Sim.setBounds(new Rectangle(284, 65, 43, 18));
            jCheckBox_ZIF_Sim.setFont(fmeFrame.letra);
            jCheckBox_ZIF_Sim.setHorizontalTextPosition(SwingConstants.LEFT);
            jCheckBox_ZIF_Sim.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            jCheckBox_ZIF_Sim.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent event) {
                    // Ticking Sim unlocks the ZIF name field. The adhesion pair is enabled
                    // according to Sim's state after the click rather than unconditionally.
                    jTextField_Zif.setEditable(true);
                    jCheckBox_ZIF_Sim1.setEnabled(jCheckBox_ZIF_Sim.isSelected());
                    jCheckBox_ZIF_Nao1.setEnabled(jCheckBox_ZIF_Sim.isSelected());
                } // actionPerformed()
            } // ActionListener
            ); // addActionListener()
        } // if

        return jCheckBox_ZIF_Sim;
    } // getJCheckBox_ZIF_Sim()

    /**
     * Não box of the ZIF question, laid out like Sim. Its listener undoes what Sim's listener
     * enables.
     */
    public JCheckBox getJCheckBox_ZIF_Nao() {
        if (jCheckBox_ZIF_Nao == null) {
            jCheckBox_ZIF_Nao = new JCheckBox();
            jCheckBox_ZIF_Nao.setBounds(new Rectangle(345, 65, 49, 18));
            jCheckBox_ZIF_Nao.setFont(fmeFrame.letra);
            jCheckBox_ZIF_Nao.setHorizontalTextPosition(SwingConstants.LEFT);
            jCheckBox_ZIF_Nao.setText("Não");
            jCheckBox_ZIF_Nao.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            jCheckBox_ZIF_Nao.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent event) {
                    // Não locks the ZIF name field again. When Não ends up selected, the stored
                    // adesaoZif value is cleared, so an adhesion answer is not kept alongside a
                    // "no ZIF" answer.
                    jTextField_Zif.setEditable(false);
                    if (jCheckBox_ZIF_Nao.isSelected())
                    	CBData.Operacao.getByName("adesaoZif").clear();
                    // Sim and Não share a group, so once Não is selected Sim reads false here and
                    // both adhesion boxes become disabled.
                    jCheckBox_ZIF_Sim1.setEnabled(jCheckBox_ZIF_Sim.isSelected());
                    jCheckBox_ZIF_Nao1.setEnabled(jCheckBox_ZIF_Sim.isSelected());
                } // actionPerformed()
            } // ActionListener
            ); // addActionListener()
        } // if

        return jCheckBox_ZIF_Nao;
    } // getJCheckBox_ZIF_Nao()

    /**
     * Starts read-only. Only the ZIF Sim and Não listeners change its editable state.
     */
    public JTextField getJTextField_Zif() {
        if (jTextField_Zif == null) {
            jTextField_Zif = new JTextField();
            jTextField_Zif.setBounds(new Rectangle(74, 107, 191, 18));
            jTextField_Zif.setBorder(BorderFactory.createLineBorder(Color.black));
            jTextField_Zif.setEditable(false);
        } // if

        return jTextField_Zif;
    } // getJTextField_Zif()

    /**
     * Read-only PROF display field; nothing in this class makes it editable.
     */
    public JTextField getJTextField_Prof() {
        if (jTextField_Prof == null) {
            jTextField_Prof = new JTextField();
            jTextField_Prof.setBounds(new Rectangle(74, 132, 191, 18));
            jTextField_Prof.setBorder(BorderFactory.createLineBorder(Color.black));
            jTextField_Prof.setEditable(false);
        } // if

        return jTextField_Prof;
    } // getJTextField_Prof()

    /**
     * Builds the typology panel. It has rows a) i–iii (hunting zones) with a shared designation
     * and diploma, row b) (inland fishing) with its own designation and diploma, row c)
     * (Apicultura) and rows d) i–v (Produção), and ends with the Natureza combo. Each row has a
     * tick box at x 250 and value columns near x 294, 394 and 495, whose headings are the small
     * HTML labels placed just above them.
     */
    private JPanel getJPanel_CarGeral() {
        if (jPanel_CarGeral == null) {
            jLabel_alineaA_text22 = new JLabel();
            jLabel_alineaA_text22.setBounds(new Rectangle(50, 120, 181, 18));
            jLabel_alineaA_text22.setText("<html>iii) Em zonas de caça municipal</html>");
            jLabel_alineaA_text22.setFont(fmeFrame.letra_pequena);
            jLabel_alineaB_diploma = new JLabel();
            jLabel_alineaB_diploma.setBounds(new Rectangle(77, 280, 156, 18));
            jLabel_alineaB_diploma.setText("<html>Diploma de constituição:</html>");
            jLabel_alineaB_diploma.setFont(fmeFrame.letra_pequena);
            jLabel_alineaA_text212 = new JLabel();
            jLabel_alineaA_text212.setBounds(new Rectangle(76, 170, 157, 18));
            jLabel_alineaA_text212.setText("<html>Diploma de constituição:</html>");
            jLabel_alineaA_text212.setFont(fmeFrame.letra_pequena);
            jLabel_natur = new JLabel();
            jLabel_natur.setBounds(new Rectangle(31, 535, 61, 18));
            jLabel_natur.setText("Natureza");
            jLabel_natur.setFont(fmeFrame.letra);
            jLabel_alineaB_designacao = new JLabel();
            jLabel_alineaB_designacao.setBounds(new Rectangle(77, 257, 157, 18));
            jLabel_alineaB_designacao.setText("<html>Designação da Zona de Pesca:</html>");
            jLabel_alineaB_designacao.setFont(fmeFrame.letra_pequena);
            jLabel_alineaD_text5 = new JLabel();
            jLabel_alineaD_text5.setBounds(new Rectangle(50, 499, 165, 18));
            jLabel_alineaD_text5.setText("v) de frutos silvestres");
            jLabel_alineaD_text5.setFont(fmeFrame.letra_pequena);
            jLabel_alineaD_text4 = new JLabel();
            jLabel_alineaD_text4.setBounds(new Rectangle(50, 476, 165, 18));
            jLabel_alineaD_text4.setText("iv) de plantas medicinais");
            jLabel_alineaD_text4.setFont(fmeFrame.letra_pequena);
            jLabel_alineaD_text3 = new JLabel();
            jLabel_alineaD_text3.setBounds(new Rectangle(50, 453, 165, 18));
            jLabel_alineaD_text3.setText("iii) de plantas condimentares");
            jLabel_alineaD_text3.setFont(fmeFrame.letra_pequena);
            jLabel_alineaD_text2 = new JLabel();
            jLabel_alineaD_text2.setBounds(new Rectangle(50, 430, 165, 18));
            jLabel_alineaD_text2.setText("ii) de plantas aromáticas");
            jLabel_alineaD_text2.setFont(fmeFrame.letra_pequena);
            jLabel_alineaD_text1 = new JLabel();
            jLabel_alineaD_text1.setBounds(new Rectangle(50, 407, 168, 18));
            jLabel_alineaD_text1.setText("i) de cogumelos silvestres");
            jLabel_alineaD_text1.setFont(fmeFrame.letra_pequena);
            jLabel_alineaA_text21 = new JLabel();
            jLabel_alineaA_text21.setBounds(new Rectangle(76, 147, 157, 18));
            jLabel_alineaA_text21.setText("<html>Designação da Zona de Caça:</html>");
            jLabel_alineaA_text21.setFont(fmeFrame.letra_pequena);
            jLabel_alineaD_perc = new JLabel();
            jLabel_alineaD_perc.setBounds(new Rectangle(397, 374, 101, 34));
            jLabel_alineaD_perc.setText("<html>Percentagem de Espaço Florestal (%)</html>");
            jLabel_alineaD_perc.setFont(fmeFrame.letra_pequena);
            jLabel_alineaD_area = new JLabel();
            jLabel_alineaD_area.setBounds(new Rectangle(297, 373, 89, 33));
            jLabel_alineaD_area.setText("<html>Área de Intervenção (ha)</html>");
            jLabel_alineaD_area.setFont(fmeFrame.letra_pequena);
            jLabel_alineaC_perc = new JLabel();
            jLabel_alineaC_perc.setBounds(new Rectangle(394, 308, 104, 31));
            jLabel_alineaC_perc.setText("<html>Percentagem de Espaço Florestal (%)</html>");
            jLabel_alineaC_perc.setFont(fmeFrame.letra_pequena);
            jLabel_alineaC_area = new JLabel();
            jLabel_alineaC_area.setBounds(new Rectangle(296, 307, 90, 32));
            jLabel_alineaC_area.setText("<html>Área de Intervenção (ha)</html>");
            jLabel_alineaC_area.setFont(fmeFrame.letra_pequena);
            jLabel_alineaB_perc = new JLabel();
            jLabel_alineaB_perc.setBounds(new Rectangle(496, 202, 100, 31));
            jLabel_alineaB_perc.setText("<html>Percentagem de Espaço Florestal (%)</html>");
            jLabel_alineaB_perc.setFont(fmeFrame.letra_pequena);
            jLabel_alineaB_area = new JLabel();
            jLabel_alineaB_area.setBounds(new Rectangle(395, 202, 92, 31));
            jLabel_alineaB_area.setText("<html>Área de Intervenção (ha)</html>");
            jLabel_alineaB_area.setFont(fmeFrame.letra_pequena);
            jLabel_alineaB_extensao = new JLabel();
            jLabel_alineaB_extensao.setBounds(new Rectangle(295, 201, 92, 32));
            jLabel_alineaB_extensao.setText("<html>Extensão da zona de pesca (km)</html>");
            jLabel_alineaB_extensao.setFont(fmeFrame.letra_pequena);
            jLabel_perc = new JLabel();
            jLabel_perc.setBounds(new Rectangle(495, 40, 99, 32));
            jLabel_perc.setText("<html>Percentagem de Espaço Florestal (%)</html>");
            jLabel_perc.setFont(fmeFrame.letra_pequena);
            jLabel_alineaD = new JLabel();
            jLabel_alineaD.setBounds(new Rectangle(31, 377, 203, 18));
            jLabel_alineaD.setText("<html>d) Produção</html>");
            jLabel_alineaD.setFont(fmeFrame.letra_pequena);
            jLabel_alineaC = new JLabel();
            jLabel_alineaC.setBounds(new Rectangle(31, 340, 203, 18));
            jLabel_alineaC.setText("<html>c) Apicultura</html>");
            jLabel_alineaC.setFont(fmeFrame.letra);
            jLabel_alineaB = new JLabel();
            jLabel_alineaB.setBounds(new Rectangle(32, 233, 203, 18));
            jLabel_alineaB.setText("<html>b) Gestão de pesca nas águas interiores</html>");
            jLabel_alineaB.setFont(fmeFrame.letra);
            jLabel_alineaA_text2 = new JLabel();
            jLabel_alineaA_text2.setBounds(new Rectangle(50, 95, 184, 18));
            jLabel_alineaA_text2.setText("<html>ii) Em zonas de caça turística</html>");
            jLabel_alineaA_text2.setFont(fmeFrame.letra_pequena);
            jLabel_alineaA_text1 = new JLabel();
            jLabel_alineaA_text1.setBounds(new Rectangle(50, 72, 184, 18));
            jLabel_alineaA_text1.setText("i) Em zonas  de caça associativa");
            jLabel_alineaA_text1.setFont(fmeFrame.letra_pequena);
            jLabel_area = new JLabel();
            jLabel_area.setBounds(new Rectangle(394, 39, 92, 33));
            jLabel_area.setText("<html>Área de Intervenção (ha)</html>");
            jLabel_area.setFont(fmeFrame.letra_pequena);
            jLabel_nParcelas = new JLabel();
            jLabel_nParcelas.setBounds(new Rectangle(294, 38, 91, 34));
            jLabel_nParcelas.setText("<html>Área da Zona de Caça (ha)</html>");
            jLabel_nParcelas.setAlignmentX(Component.CENTER_ALIGNMENT);
            jLabel_nParcelas.setFont(fmeFrame.letra_pequena);
            jLabel_alineaA = new JLabel();
            jLabel_alineaA.setBounds(new Rectangle(31, 40, 203, 18));
            jLabel_alineaA.setText("a) Gestão cinegética:");
            jLabel_alineaA.setFont(fmeFrame.letra);
            jLabel_CarGeral = new JLabel();
            jLabel_CarGeral.setBounds(new Rectangle(12, 10, 363, 18));
            jLabel_CarGeral.setText("Caracterização Geral do Projecto - Tipologias de Investimento");
            jLabel_CarGeral.setFont(fmeFrame.letra_titulo);
            int y = jPanel_Local.getY() + jPanel_Local.getHeight() + 10;
            jPanel_CarGeral = new JPanel();
            jPanel_CarGeral.setLayout(null);
            // These are only the initial bounds. positionPanels moves the panel to x 15 and y 220
            // and keeps its height of 573, which is what the next panel's position is computed
            // from.
            jPanel_CarGeral.setBounds(new Rectangle(11, 300, 640, 573));
            jPanel_CarGeral.setBorder(BorderFactory.createEtchedBorder());
            jPanel_CarGeral.add(jLabel_CarGeral);
            jPanel_CarGeral.add(jLabel_alineaA);
            jPanel_CarGeral.add(jLabel_nParcelas, null);
            jPanel_CarGeral.add(getJTextField_alineaA_Parcelas1(), null);
            jPanel_CarGeral.add(getJTextField_alineaA_area1(), null);
            jPanel_CarGeral.add(jLabel_area, null);
			jPanel_CarGeral.add(jLabel_alineaA_text1, null);
			jPanel_CarGeral.add(jLabel_alineaA_text2, null);
            jPanel_CarGeral.add(getJTextField_alineaA_Parcelas2(), null);
            jPanel_CarGeral.add(getJTextField_alineaA_Parcelas3(), null);
            jPanel_CarGeral.add(getJTextField_alineaA_area2(), null);
            jPanel_CarGeral.add(getJTextField_alineaA_area3(), null);
            jPanel_CarGeral.add(jLabel_alineaB, null);
            jPanel_CarGeral.add(getJTextField_alineaB_Parcelas(), null);
            jPanel_CarGeral.add(getJTextField_alineaB_area(), null);
            jPanel_CarGeral.add(jLabel_alineaC, null);
            jPanel_CarGeral.add(jLabel_alineaD, null);
            jPanel_CarGeral.add(getJCheckBox_alineaC_combo1_Sim(), null);
            jPanel_CarGeral.add(getJCheckBox_alineaC_combo2_Sim(), null);
            jPanel_CarGeral.add(getJCheckBox_alineaC_combo1_Nao(), null);
            jPanel_CarGeral.add(getJCheckBox_alineaC_combo2_Nao(), null);
            jPanel_CarGeral.add(getJCheckBox_alineaC_combo3_Sim(), null);
            jPanel_CarGeral.add(getJTextField_alineaA_area11(), null);
            jPanel_CarGeral.add(jLabel_perc, null);
            jPanel_CarGeral.add(getJTextField_alineaA_area21(), null);
            jPanel_CarGeral.add(getJTextField_alineaA_area31(), null);
            jPanel_CarGeral.add(jLabel_alineaB_extensao, null);
            jPanel_CarGeral.add(jLabel_alineaB_area, null);
            jPanel_CarGeral.add(jLabel_alineaB_perc, null);
            jPanel_CarGeral.add(jLabel_alineaC_area, null);
            jPanel_CarGeral.add(getJTextField_alineaB_area1(), null);
            jPanel_CarGeral.add(jLabel_alineaC_perc, null);
            jPanel_CarGeral.add(getJTextField_alineaB_area2(), null);
            jPanel_CarGeral.add(jLabel_alineaD_area, null);
            jPanel_CarGeral.add(jLabel_alineaD_perc, null);
            jPanel_CarGeral.add(jLabel_alineaA_text21, null);
            jPanel_CarGeral.add(getJTextField_des_zona(), null);
			jPanel_CarGeral.add(jLabel_alineaD_text1, null);
			jPanel_CarGeral.add(jLabel_alineaD_text2, null);
			jPanel_CarGeral.add(jLabel_alineaD_text3, null);
			jPanel_CarGeral.add(jLabel_alineaD_text4, null);
			jPanel_CarGeral.add(jLabel_alineaD_text5, null);
            jPanel_CarGeral.add(getJCheckBox_alineaC_combo2_Nao1(), null);
            jPanel_CarGeral.add(getJCheckBox_alineaC_combo2_Nao11(), null);
            jPanel_CarGeral.add(getJCheckBox_alineaC_combo2_Nao111(), null);
            jPanel_CarGeral.add(getJCheckBox_alineaC_combo2_Nao1111(), null);
            jPanel_CarGeral.add(getJTextField_alineaB_area11(), null);
            jPanel_CarGeral.add(getJTextField_alineaB_area111(), null);
            jPanel_CarGeral.add(getJTextField_alineaB_area1111(), null);
            jPanel_CarGeral.add(getJTextField_alineaB_area11111(), null);
            jPanel_CarGeral.add(getJTextField_alineaB_area112(), null);
            jPanel_CarGeral.add(getJTextField_alineaB_area1112(), null);
            jPanel_CarGeral.add(getJTextField_alineaB_area11112(), null);
            jPanel_CarGeral.add(getJTextField_alineaB_area111111(), null);
			jPanel_CarGeral.add(jLabel_alineaB_designacao, null);
            jPanel_CarGeral.add(getJTextField_des_zona1(), null);
			jPanel_CarGeral.add(jLabel_natur, null);
            jPanel_CarGeral.add(getJComboBox_natur(), null);
			jPanel_CarGeral.add(jLabel_alineaA_text212, null);
            jPanel_CarGeral.add(getJTextField_des_zona2(), null);
			jPanel_CarGeral.add(jLabel_alineaB_diploma, null);
            jPanel_CarGeral.add(getJTextField_des_zona21(), null);
            jPanel_CarGeral.add(getJCheckBox_Mcin(), null);
			jPanel_CarGeral.add(jLabel_alineaA_text22, null);
            jPanel_CarGeral.add(getJCheckBox_alineaC_combo3_Sim1(), null);
            // The a) sub-row group is formed only here, after combo1_Sim, combo2_Sim and
            // combo3_Sim1 have all been created above, so all three become members.
            getJButtonGroup_caca();
            jPanel_CarGeral.add(getJTextField_alineaA_Parcelas21(), null);
            jPanel_CarGeral.add(getJTextField_alineaA_area22(), null);
            jPanel_CarGeral.add(getJTextField_alineaA_area211(), null);
        } // if

        return jPanel_CarGeral;
    } // getJPanel_CarGeral()

    /**
     * Makes the a) sub-row boxes that exist at the time of the call mutually exclusive.
     * jCheckBox_cin_Clear is the hidden member that returns them to no selection.
     */
    private ButtonGroup getJButtonGroup_caca() {
        if(jButtonGroup_caca == null) {
            jButtonGroup_caca = new ButtonGroup();
            jButtonGroup_caca.add(jCheckBox_alineaC_combo1_Sim);
            jButtonGroup_caca.add(jCheckBox_alineaC_combo2_Sim);
            jButtonGroup_caca.add(jCheckBox_alineaC_combo3_Sim1);
            jButtonGroup_caca.add(jCheckBox_cin_Clear);
        } // if

        return jButtonGroup_caca;
    } // getJButtonGroup_caca()

    private ButtonGroup getJButtonGroup_alineaC_combo1() {
        if(jButtonGroup_alineaC_combo1 == null) {
            jButtonGroup_alineaC_combo1 = new ButtonGroup();
            jButtonGroup_alineaC_combo1.add(jCheckBox_alineaC_combo1_Sim);
            jButtonGroup_alineaC_combo1.add(jCheckBox_alineaC_combo1_Nao);
            jButtonGroup_alineaC_combo1.add(jCheckBox_alineaC_combo1_Clear);
        } // if

        return jButtonGroup_alineaC_combo1;
    } // getJButtonGroup_alineaC_combo1()

    private ButtonGroup getJButtonGroup_alineaC_combo2() {
        if(jButtonGroup_alineaC_combo2 == null) {
            jButtonGroup_alineaC_combo2 = new ButtonGroup();
            jButtonGroup_alineaC_combo2.add(jCheckBox_alineaC_combo2_Sim);
            jButtonGroup_alineaC_combo2.add(jCheckBox_alineaC_combo2_Nao);
            jButtonGroup_alineaC_combo2.add(jCheckBox_alineaC_combo2_Clear);
        } // if

        return jButtonGroup_alineaC_combo2;
    } // getJButtonGroup_alineaC_combo2()

    private ButtonGroup getJButtonGroup_alineaC_combo3() {
        if(jButtonGroup_alineaC_combo3 == null) {
            jButtonGroup_alineaC_combo3 = new ButtonGroup();

         } // if

        return jButtonGroup_alineaC_combo1;
    } // getJButtonGroup_alineaC_combo3()

    /**
     * Row a) i value under "Área da Zona de Caça (ha)". It is editable only while combo1_Sim is
     * selected.
     */
    public JTextField getJTextField_alineaA_Parcelas1() {
        if (jTextField_alineaA_Parcelas1 == null) {
            jTextField_alineaA_Parcelas1 = new JTextField();
            jTextField_alineaA_Parcelas1.setBounds(new Rectangle(294, 72, 92, 18));
            jTextField_alineaA_Parcelas1.setBorder(BorderFactory.createLineBorder(Color.black));
            jTextField_alineaA_Parcelas1.setEditable(false);
        } // if

        return jTextField_alineaA_Parcelas1;
    } // getJTextField_alineaA_Parcelas1()

    /**
     * Row a) ii value under "Área da Zona de Caça (ha)"; it follows combo2_Sim.
     */
    public JTextField getJTextField_alineaA_Parcelas2() {
        if (jTextField_alineaA_Parcelas2 == null) {
            jTextField_alineaA_Parcelas2 = new JTextField();
            jTextField_alineaA_Parcelas2.setBounds(new Rectangle(294, 95, 92, 18));
            jTextField_alineaA_Parcelas2.setBorder(BorderFactory.createLineBorder(Color.black));
            jTextField_alineaA_Parcelas2.setEditable(false);
        } // if

        return jTextField_alineaA_Parcelas2;
    } // getJTextField_alineaA_Parcelas2()

    /**
     * Although named for row a), this sits at row b) under "Extensão da zona de pesca (km)" and
     * follows combo3_Sim.
     */
    public JTextField getJTextField_alineaA_Parcelas3() {
        if (jTextField_alineaA_Parcelas3 == null) {
            jTextField_alineaA_Parcelas3 = new JTextField();
            jTextField_alineaA_Parcelas3.setBounds(new Rectangle(295, 233, 92, 18));
            jTextField_alineaA_Parcelas3.setBorder(BorderFactory.createLineBorder(Color.black));
            jTextField_alineaA_Parcelas3.setEditable(false);
        } // if

        return jTextField_alineaA_Parcelas3;
    } // getJTextField_alineaA_Parcelas3()

    /**
     * Row a) i value under "Área de Intervenção (ha)"; it follows combo1_Sim together with its
     * row's other two fields.
     */
    public JTextField getJTextField_alineaA_area1() {
        if (jTextField_alineaA_area1 == null) {
            jTextField_alineaA_area1 = new JTextField();
            jTextField_alineaA_area1.setBounds(new Rectangle(394, 72, 92, 18));
            jTextField_alineaA_area1.setBorder(BorderFactory.createLineBorder(Color.black));
            jTextField_alineaA_area1.setEditable(false);
        } // if

        return jTextField_alineaA_area1;
    } // getJTextField_alineaA_area1()

    /**
     * Row a) ii value under "Área de Intervenção (ha)"; it follows combo2_Sim.
     */
    public JTextField getJTextField_alineaA_area2() {
        if (jTextField_alineaA_area2 == null) {
            jTextField_alineaA_area2 = new JTextField();
            jTextField_alineaA_area2.setBounds(new Rectangle(394, 95, 92, 18));
            jTextField_alineaA_area2.setBorder(BorderFactory.createLineBorder(Color.black));
            jTextField_alineaA_area2.setEditable(false);
        } // if

        return jTextField_alineaA_area2;
    } // getJTextField_alineaA_area2()

    /**
     * Row b) value under its "Área de Intervenção (ha)" heading; it follows combo3_Sim.
     */
    public JTextField getJTextField_alineaA_area3() {
        if (jTextField_alineaA_area3 == null) {
            jTextField_alineaA_area3 = new JTextField();
            jTextField_alineaA_area3.setBounds(new Rectangle(395, 233, 92, 18));
            jTextField_alineaA_area3.setBorder(BorderFactory.createLineBorder(Color.black));
            jTextField_alineaA_area3.setEditable(false);
        } // if

        return jTextField_alineaA_area3;
    } // getJTextField_alineaA_area3()

    /**
     * Despite the alineaB name, this is row c) (Apicultura), first column under "Área de
     * Intervenção (ha)"; it follows combo1_Nao.
     */
    public JTextField getJTextField_alineaB_Parcelas() {
        if (jTextField_alineaB_Parcelas == null) {
            jTextField_alineaB_Parcelas = new JTextField();
            jTextField_alineaB_Parcelas.setBounds(new Rectangle(294, 340, 92, 18));
            jTextField_alineaB_Parcelas.setBorder(BorderFactory.createLineBorder(Color.black));
            jTextField_alineaB_Parcelas.setEditable(false);
        } // if

        return jTextField_alineaB_Parcelas;
    } // getJTextField_alineaB_Parcelas()

    /**
     * Row c) second column under "Percentagem de Espaço Florestal (%)"; it follows combo1_Nao.
     */
    public JTextField getJTextField_alineaB_area() {
        if (jTextField_alineaB_area == null) {
            jTextField_alineaB_area = new JTextField();
            jTextField_alineaB_area.setBounds(new Rectangle(394, 340, 92, 18));
            jTextField_alineaB_area.setBorder(BorderFactory.createLineBorder(Color.black));
            jTextField_alineaB_area.setEditable(false);
        } // if

        return jTextField_alineaB_area;
    } // getJTextField_alineaB_area()

    /**
     * Tick box for row a) i with no text, created disabled and placed beside the "i)" label. It
     * shares the a) group with combo2_Sim and combo3_Sim1.
     */
    public JCheckBox getJCheckBox_alineaC_combo1_Sim() {
        if (jCheckBox_alineaC_combo1_Sim == null) {
            jCheckBox_alineaC_combo1_Sim = new JCheckBox();
            jCheckBox_alineaC_combo1_Sim.setText("");
            jCheckBox_alineaC_combo1_Sim.setEnabled(false);
            jCheckBox_alineaC_combo1_Sim.setFont(fmeFrame.letra);
            jCheckBox_alineaC_combo1_Sim.setHorizontalTextPosition(SwingConstants.LEFT);
            jCheckBox_alineaC_combo1_Sim.setBounds(new Rectangle(250, 71, 25, 20));
            jCheckBox_alineaC_combo1_Sim.setVisible(true);
            // An ItemListener runs on every selection change, including setSelected calls and
            // being unticked by its group, so the row's fields track the box whatever changed it.
            jCheckBox_alineaC_combo1_Sim.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jTextField_alineaA_Parcelas1.setEditable(jCheckBox_alineaC_combo1_Sim.isSelected());
                    jTextField_alineaA_area1.setEditable(jCheckBox_alineaC_combo1_Sim.isSelected());
                    jTextField_alineaA_area11.setEditable(jCheckBox_alineaC_combo1_Sim.isSelected());
                    // des_zona and des_zona2 are shared by all three a) rows, so they are
                    // recomputed from all three boxes. Each a) listener does the same, so after
                    // switching rows the final editable state matches whichever box ends up
                    // selected.
                    jTextField_des_zona.setEditable(jCheckBox_alineaC_combo1_Sim.isSelected() || jCheckBox_alineaC_combo2_Sim.isSelected() || jCheckBox_alineaC_combo3_Sim1.isSelected());
                    jTextField_des_zona2.setEditable(jCheckBox_alineaC_combo1_Sim.isSelected() || jCheckBox_alineaC_combo2_Sim.isSelected() || jCheckBox_alineaC_combo3_Sim1.isSelected());
                    // Writes "1" into the cin entry on each state change, in either direction.
                    // Clearing cin is done by the Mcin listener when the heading box is unticked.
                    CBData.Operacao.getByName("cin").v = "1";
                } // itemStateChanged()
            } // ItemListener
            ); // jCheckBox_alineaC_combo1_Sim.addItemListener()
        } // if

        return jCheckBox_alineaC_combo1_Sim;
    } // getJCheckBox_alineaC_combo1_Sim()

    /**
     * Tick box for row a) ii, created disabled, sharing the a) group with combo1_Sim and
     * combo3_Sim1.
     */
    public JCheckBox getJCheckBox_alineaC_combo2_Sim() {
        if (jCheckBox_alineaC_combo2_Sim == null) {
            jCheckBox_alineaC_combo2_Sim = new JCheckBox();
            jCheckBox_alineaC_combo2_Sim.setBounds(new Rectangle(250, 94, 25, 20));
            jCheckBox_alineaC_combo2_Sim.setHorizontalTextPosition(SwingConstants.LEFT);
            jCheckBox_alineaC_combo2_Sim.setText("");
            jCheckBox_alineaC_combo2_Sim.setEnabled(false);
            jCheckBox_alineaC_combo2_Sim.setFont(fmeFrame.letra);
            jCheckBox_alineaC_combo2_Sim.setVisible(true);
            // Toggles the three value fields of row a) ii). The shared designation and diploma
            // fields follow combo1_Sim, combo2_Sim and combo3_Sim1, as in combo1_Sim's. The Params
            // configuration is then rebuilt; that step is skipped while CBData.Params is null.
            jCheckBox_alineaC_combo2_Sim.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jTextField_alineaA_Parcelas2.setEditable(jCheckBox_alineaC_combo2_Sim.isSelected());
                    jTextField_alineaA_area2.setEditable(jCheckBox_alineaC_combo2_Sim.isSelected());
                    jTextField_alineaA_area21.setEditable(jCheckBox_alineaC_combo2_Sim.isSelected());
                    jTextField_des_zona.setEditable(jCheckBox_alineaC_combo1_Sim.isSelected() || jCheckBox_alineaC_combo2_Sim.isSelected() || jCheckBox_alineaC_combo3_Sim1.isSelected());
                    jTextField_des_zona2.setEditable(jCheckBox_alineaC_combo1_Sim.isSelected() || jCheckBox_alineaC_combo2_Sim.isSelected() || jCheckBox_alineaC_combo3_Sim1.isSelected());
                    if (CBData.Params != null) {
                    	CBData.Params.mount_config();
                    }
                } // itemStateChanged()
            } // ItemListener
            ); // jCheckBox_alineaC_combo2_Sim.addItemListener()
        } // if

        return jCheckBox_alineaC_combo2_Sim;
    } // getJCheckBox_alineaC_combo2_Sim()

/* ***************************************************************************
 * function getJCheckBox_alineaC_combo3_Sim() *
 * ------------------------------------------- * OBJECTIVO: criar combo
 * checkbox * * INPUT: o * * RETURNS: o *
 *
 * ***************************************************************************
 */
    public JCheckBox getJCheckBox_alineaC_combo3_Sim() {
        // Tick box for row b), placed beside the "b) Gestão de pesca" label and created disabled.
        // It belongs to no group in this class, so it toggles independently of the a) rows.
        if (jCheckBox_alineaC_combo3_Sim == null) {
            jCheckBox_alineaC_combo3_Sim = new JCheckBox();
            jCheckBox_alineaC_combo3_Sim.setBounds(new Rectangle(251, 232, 25, 20));
            jCheckBox_alineaC_combo3_Sim.setHorizontalTextPosition(SwingConstants.LEFT);
            jCheckBox_alineaC_combo3_Sim.setText("");
            jCheckBox_alineaC_combo3_Sim.setEnabled(false);
            jCheckBox_alineaC_combo3_Sim.setFont(fmeFrame.letra);
            jCheckBox_alineaC_combo3_Sim.setVisible(true);
            // Row b) has its own designation and diploma fields, so this box alone controls
            // des_zona1 and des_zona21 alongside its three value columns. Unlike the other row
            // boxes, it triggers no Params rebuild.
            jCheckBox_alineaC_combo3_Sim.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jTextField_alineaA_Parcelas3.setEditable(jCheckBox_alineaC_combo3_Sim.isSelected());
                    jTextField_alineaA_area3.setEditable(jCheckBox_alineaC_combo3_Sim.isSelected());
                    jTextField_alineaA_area31.setEditable(jCheckBox_alineaC_combo3_Sim.isSelected());
                    jTextField_des_zona1.setEditable(jCheckBox_alineaC_combo3_Sim.isSelected());
                    jTextField_des_zona21.setEditable(jCheckBox_alineaC_combo3_Sim.isSelected());
                } // itemStateChanged()
            } // ItemListener
            ); // jCheckBox_alineaC_combo3_Sim.addItemListener()
        } // if

        return jCheckBox_alineaC_combo3_Sim;
    } // getJCheckBox_alineaC_combo3_Sim()

/* ***************************************************************************
 * function getJCheckBox_alineaC_combo1_Nao() *
 * ------------------------------------------- * OBJECTIVO: criar combo
 * checkbox * * INPUT: o * * RETURNS: o *
 *
 * ***************************************************************************
 */
    public JCheckBox getJCheckBox_alineaC_combo1_Nao() {
        // Tick box for row c) (Apicultura), created disabled, beside the "c)" label.
        if (jCheckBox_alineaC_combo1_Nao == null) {
            jCheckBox_alineaC_combo1_Nao = new JCheckBox();
            jCheckBox_alineaC_combo1_Nao.setBounds(new Rectangle(250, 339, 25, 20));
            jCheckBox_alineaC_combo1_Nao.setHorizontalTextPosition(SwingConstants.LEFT);
            jCheckBox_alineaC_combo1_Nao.setText("");
            jCheckBox_alineaC_combo1_Nao.setEnabled(false);
            jCheckBox_alineaC_combo1_Nao.setFont(fmeFrame.letra);
            jCheckBox_alineaC_combo1_Nao.setVisible(true);
            // Toggles the two row c) columns together and then rebuilds the Params configuration
            // when Params exists, so a change is reflected there right away.
            jCheckBox_alineaC_combo1_Nao.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jTextField_alineaB_Parcelas.setEditable(jCheckBox_alineaC_combo1_Nao.isSelected());
                    jTextField_alineaB_area.setEditable(jCheckBox_alineaC_combo1_Nao.isSelected());
                    if (CBData.Params != null) {
                    	CBData.Params.mount_config();
                    }
                } // itemStateChanged()
            } // ItemListener
            ); // jCheckBox_alineaC_combo1_Nao.addItemListener()
        } // if

        return jCheckBox_alineaC_combo1_Nao;
    } // getJCheckBox_alineaC_combo1_Nao()

/* ***************************************************************************
 * function getJCheckBox_alineaC_combo2_Nao() *
 * ------------------------------------------- * OBJECTIVO: criar combo
 * checkbox * * INPUT: o * * RETURNS: o *
 *
 * ***************************************************************************
 */
    public JCheckBox getJCheckBox_alineaC_combo2_Nao() {
        // Tick box for row d) i ("de cogumelos silvestres"), created disabled.
        if (jCheckBox_alineaC_combo2_Nao == null) {
            jCheckBox_alineaC_combo2_Nao = new JCheckBox();
            jCheckBox_alineaC_combo2_Nao.setBounds(new Rectangle(250, 406, 25, 20));
            jCheckBox_alineaC_combo2_Nao.setHorizontalTextPosition(SwingConstants.LEFT);
            jCheckBox_alineaC_combo2_Nao.setText("");
            jCheckBox_alineaC_combo2_Nao.setEnabled(false);
            jCheckBox_alineaC_combo2_Nao.setFont(fmeFrame.letra);
            jCheckBox_alineaC_combo2_Nao.setVisible(true);
            // Toggles the d) i area and percentage fields, then rebuilds Params if it has been
            // created.
            jCheckBox_alineaC_combo2_Nao.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jTextField_alineaB_area1.setEditable(jCheckBox_alineaC_combo2_Nao.isSelected());
                    jTextField_alineaB_area2.setEditable(jCheckBox_alineaC_combo2_Nao.isSelected());
                    if (CBData.Params != null) {
                    	CBData.Params.mount_config();
                    }
                } // itemStateChanged()
            } // ItemListener
            ); // jCheckBox_alineaC_combo2_Nao.addItemListener()
        } // if

        return jCheckBox_alineaC_combo2_Nao;
    } // getJCheckBox_alineaC_combo2_Nao()

/* ***************************************************************************
 * function getJPanel_Hist() * ------------------------------------------- *
 * OBJECTIVO: criar painel * * INPUT: o * * RETURNS: o *
 *
 * ***************************************************************************
 */
    private JPanel getJPanel_Hist() {
        // Builds the history panel: a Sim/Não question about support under earlier programmes and
        // a column of five row-editing buttons (copy, swap, new, insert, delete). The buttons are
        // 30 px apart at x 404, from y 66 to 186, and use icons and tooltips from fmeFrame.
        if (jPanel_Hist == null) {
            jLabel_apoioQCA = new JLabel();
            jLabel_apoioQCA.setBounds(new Rectangle(31, 40, 243, 18));
            jLabel_apoioQCA.setText("Objecto de apoio nos Quadros de apoio anteriores");
            jLabel_apoioQCA.setFont(fmeFrame.letra);
            jLabel_Hist = new JLabel();
            jLabel_Hist.setBounds(new Rectangle(12, 10, 398, 18));
            jLabel_Hist.setText("Histórico de Intervenções nos Anteriores QCA");
            jLabel_Hist.setFont(fmeFrame.letra_titulo);
            jButton_QCACopy = new JButton(fmeFrame.copiarLinha);
            jButton_QCACopy.setBorder(BorderFactory.createEtchedBorder());
            jButton_QCACopy.setToolTipText("Copiar Linha");
            jButton_QCACopy.setBounds(new Rectangle(404, 66, 30, 22));
            jButton_QCAUp = new JButton(fmeFrame.subirLinha);
            jButton_QCAUp.setBorder(BorderFactory.createEtchedBorder());
            jButton_QCAUp.setToolTipText("Trocar Linhas");
            jButton_QCAUp.setBounds(new Rectangle(404, 96, 30, 22));
            jButton_QCAAdd = new JButton(fmeFrame.novaLinha);
            jButton_QCAAdd.setBorder(BorderFactory.createEtchedBorder());
            jButton_QCAAdd.setToolTipText("Nova Linha");
            jButton_QCAAdd.setBounds(new Rectangle(404, 126, 30, 22));
            jButton_QCAIns = new JButton(fmeFrame.inserirLinha);
            jButton_QCAIns.setBorder(BorderFactory.createEtchedBorder());
            jButton_QCAIns.setToolTipText("Inserir Linha");
            jButton_QCAIns.setBounds(new Rectangle(404, 156, 30, 22));
            jButton_QCADel = new JButton(fmeFrame.apagarLinha);
            jButton_QCADel.setBorder(BorderFactory.createEtchedBorder());
            jButton_QCADel.setToolTipText("Apagar Linha");
            jButton_QCADel.setBounds(new Rectangle(404, 186, 30, 22));
            int y = jPanel_CarGeral.getY()+jPanel_CarGeral.getHeight()+10;
            jPanel_Hist = new JPanel();
            jPanel_Hist.setLayout(null);
            jPanel_Hist.setBorder(BorderFactory.createEtchedBorder());
            jPanel_Hist.add(jLabel_Hist, null);
            jPanel_Hist.add(jLabel_apoioQCA, null);
            jPanel_Hist.add(getJCheckBox_apoioQCA_Sim(), null);
            jPanel_Hist.add(getJCheckBox_apoioQCA_Nao(), null);
            jPanel_Hist.add(jButton_QCACopy, null);
            jPanel_Hist.add(jButton_QCAUp, null);
            jPanel_Hist.add(jButton_QCAAdd, null);
            jPanel_Hist.add(jButton_QCAIns, null);
            jPanel_Hist.add(jButton_QCADel, null);
            // The group is formed after both answer boxes exist, so it picks up the real
            // references rather than nulls.
            getJButtonGroup_apoioQCA();
        } // if

        return jPanel_Hist;
    } // getJPanel_Hist()

/* ***************************************************************************
 * function getJButtonGroup_apoioQCA() * ------------------------------------
 * ------- * OBJECTIVO: criar grupo de checkboxes * * INPUT: o * * RETURNS: o *
 *
 * ***************************************************************************
 */
    private ButtonGroup getJButtonGroup_apoioQCA() {
        // Links the history Sim and Não answers with the hidden apoioQCA_Clear, so the question
        // can be reset to unanswered by selecting that member.
        if(jButtonGroup_apoioQCA == null) {
            jButtonGroup_apoioQCA = new ButtonGroup();
            jButtonGroup_apoioQCA.add(jCheckBox_apoioQCA_Sim);
            jButtonGroup_apoioQCA.add(jCheckBox_apoioQCA_Nao);
            jButtonGroup_apoioQCA.add(jCheckBox_apoioQCA_Clear);
        } // if

        return jButtonGroup_apoioQCA;
    } // getJButtonGroup_apoioQCA()

/* ***************************************************************************
 * function getJCheckBox_apoioQCA_Sim() * --------------------------------- *
 * OBJECTIVO: criar combo checkbox * * INPUT: o * * RETURNS: o *
 *
 * ***************************************************************************
 */
    public JCheckBox getJCheckBox_apoioQCA_Sim() {
        // Plain answer box with no listener; its selection affects nothing else on the page.
        if (jCheckBox_apoioQCA_Sim == null) {
            jCheckBox_apoioQCA_Sim = new JCheckBox();
            jCheckBox_apoioQCA_Sim.setFont(fmeFrame.letra);
            jCheckBox_apoioQCA_Sim.setText("Sim");
            jCheckBox_apoioQCA_Sim.setBounds(new Rectangle(284, 40, 43, 18));
            jCheckBox_apoioQCA_Sim.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            jCheckBox_apoioQCA_Sim.setHorizontalTextPosition(SwingConstants.LEFT);
        } // if

        return jCheckBox_apoioQCA_Sim;
    } // getJCheckBox_apoioQCA_Sim()

/* ***************************************************************************
 * function getJCheckBox_apoioQCA_Nao() * ---------------------------------
 * * OBJECTIVO: criar combo checkbox * * INPUT: o * * RETURNS: o *
 *
 * ***************************************************************************
 */
    public JCheckBox getJCheckBox_apoioQCA_Nao() {
        if (jCheckBox_apoioQCA_Nao == null) {
            jCheckBox_apoioQCA_Nao = new JCheckBox();
            jCheckBox_apoioQCA_Nao.setBounds(new Rectangle(345, 40, 49, 18));
            jCheckBox_apoioQCA_Nao.setFont(fmeFrame.letra);
            jCheckBox_apoioQCA_Nao.setHorizontalTextPosition(SwingConstants.LEFT);
            jCheckBox_apoioQCA_Nao.setText("Não");
            jCheckBox_apoioQCA_Nao.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        } // if

        return jCheckBox_apoioQCA_Nao;
    } // getJCheckBox_apoioQCA_Nao()

    /**
     * Builds the investment panel: start and end date fields on the left and a read-only total on
     * the right. Its bounds are replaced by positionPanels (x 15, y 803), which keeps the height
     * of 100 used in the preferred-size total.
     */
    private JPanel getJPanel_Inv() {
        if (jPanel_Inv == null) {
            jLabel_endInv = new JLabel();
            jLabel_endInv.setBounds(new Rectangle(16, 68, 175, 18));
            jLabel_endInv.setText("Data de Conclusão do Investimento");
            jLabel_endInv.setFont(fmeFrame.letra);
            jLabel_initInv = new JLabel();
            jLabel_initInv.setBounds(new Rectangle(16, 40, 175, 18));
            jLabel_initInv.setText("Data de Início do Investimento");
            jLabel_initInv.setFont(fmeFrame.letra);
            jLabel_invTotal = new JLabel();
            jLabel_invTotal.setBounds(new Rectangle(343, 40, 126, 18));
            jLabel_invTotal.setText("Investimento Total");
            jLabel_invTotal.setFont(fmeFrame.letra);
            jLabel_Inv = new JLabel();
            jLabel_Inv.setBounds(new Rectangle(12, 10, 195, 18));
            jLabel_Inv.setText(" Investimento e Calendarização");
            jLabel_Inv.setFont(fmeFrame.letra_titulo);
            jPanel_Inv = new JPanel();
            jPanel_Inv.setLayout(null);
            jPanel_Inv.setBounds(new Rectangle(10, 936, 640, 100));
            jPanel_Inv.setBorder(BorderFactory.createEtchedBorder());
            jPanel_Inv.add(jLabel_Inv, null);
            jPanel_Inv.add(jLabel_invTotal, null);
            jPanel_Inv.add(getJTextField_invTotal(), null);
            jPanel_Inv.add(jLabel_initInv, null);
            jPanel_Inv.add(jLabel_endInv, null);
            jPanel_Inv.add(getJTextField_initInv(), null);
            jPanel_Inv.add(getJTextField_endInv(), null);
        } // if

        return jPanel_Inv;
    } // getJPanel_Inv()

    /**
     * Read-only total. Nothing in this class makes it editable, so the value is put there through
     * code.
     */
    public JTextField getJTextField_invTotal() {
        if (jTextField_invTotal == null) {
            jTextField_invTotal = new JTextField();
            jTextField_invTotal.setBorder(BorderFactory.createLineBorder(Color.BLACK));
            jTextField_invTotal.setBounds(new Rectangle(479, 40, 108, 18));
            jTextField_invTotal.setEditable(false);
        } // if

        return jTextField_invTotal;
    } // getJTextField_invTotal()

    /**
     * Date field for the investment start. Unlike most fields on this page, it is editable from
     * the start.
     */
    public JFormattedTextField getJTextField_initInv() {
        if (jTextField_initInv == null) {
            jTextField_initInv = new JFormattedTextField();
            jTextField_initInv.setBounds(new Rectangle(201, 40, 108, 18));
            jTextField_initInv.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        } // if

        return jTextField_initInv;
    } // getJTextField_initInv()

    /**
     * Date field for the investment end, directly below the start field and likewise editable from
     * the start.
     */
    public JFormattedTextField getJTextField_endInv() {
        if (jTextField_endInv == null) {
            jTextField_endInv = new JFormattedTextField();
            jTextField_endInv.setBounds(new Rectangle(201, 68, 108, 18));
            jTextField_endInv.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        } // if

        return jTextField_endInv;
    } // getJTextField_endInv()

/* ***************************************************************************
 * function clear_page() * ---------------------------------------------- *
 * OBJECTIVO: limpar os dados da página * * INPUT: o * * RETURNS: o *
 *
 * ***************************************************************************
 */
    public void clear_page() {
        // Delegates entirely to the page's data object; no widget is reset directly here.
        CBData.Operacao.clear();
    } // clear_page()

/* ***************************************************************************
 * function print_page() * ---------------------------------------------- *
 * OBJECTIVO: fazer print da página * * INPUT: o * * RETURNS: o *
 *
 * ***************************************************************************
 */
    public void print_page() {
        // The caption of the current page supplies the printed header and page footer through the
        // _lib helpers.
        String caption=fmeFrame.Paginas.getCaption();

        // A new handler is created on each call and started, then configured, then asked to print.
        // print() below delegates to whichever handler was created last.
        print_handler = new CHPrint(this);
        print_handler.start();
        // Scales the print to 1.05 times the panel width: 1.05 × 640 = 672 pixels.
        print_handler.scaleToWidth((int) (1.05 * jPanel_Local.getWidth()));
        print_handler.margem_y = 50;
        print_handler.header = _lib.get_titulo(caption);
        print_handler.footer_medida = "Formulário PRODER";
        print_handler.footer_pag = _lib.get_pagina(caption);
        // The promoter's name is taken from the shared Promotor data, so each printed page carries
        // it in the footer.
        print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
        print_handler.print_page();
    } // print_page()

    /**
     * Collects this page's validation messages under the Operacao page caption. The validar2
     * results are added before the validar ones.
     */
    public CHValid_Grp validar_pg() {
        CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Operacao"));

        grp.add_grp(CBData.Operacao.validar2(null));
        grp.add_grp(CBData.Operacao.validar(null));
        return grp;
    } // validar_pg()

    /**
     * A precondition is that print_page has already run, because that is where print_handler is
     * assigned for this page.
     */
    public int print(Graphics g, PageFormat pf, int pageIndex) {
        return print_handler.print(g, pf, pageIndex);
    } // print()
    /**
     * Row a) i value under "Percentagem de Espaço Florestal (%)"; it follows combo1_Sim.
     */
    public JTextField getJTextField_alineaA_area11() {
        if (jTextField_alineaA_area11 == null) {
            jTextField_alineaA_area11 = new JTextField();
            jTextField_alineaA_area11.setBounds(new Rectangle(495, 72, 92, 18));
            jTextField_alineaA_area11.setBorder(BorderFactory.createLineBorder(Color.black));
            jTextField_alineaA_area11.setEditable(false);
        }
        return jTextField_alineaA_area11;
    }
    /**
     * Row a) ii percentage field; it follows combo2_Sim.
     */
    public JTextField getJTextField_alineaA_area21() {
        if (jTextField_alineaA_area21 == null) {
            jTextField_alineaA_area21 = new JTextField();
            jTextField_alineaA_area21.setBounds(new Rectangle(495, 95, 92, 18));
            jTextField_alineaA_area21.setBorder(BorderFactory.createLineBorder(Color.black));
            jTextField_alineaA_area21.setEditable(false);
        }
        return jTextField_alineaA_area21;
    }
    /**
     * Row b) percentage field at y 233; it follows combo3_Sim.
     */
    public JTextField getJTextField_alineaA_area31() {
        if (jTextField_alineaA_area31 == null) {
            jTextField_alineaA_area31 = new JTextField();
            jTextField_alineaA_area31.setBounds(new Rectangle(496, 233, 92, 18));
            jTextField_alineaA_area31.setBorder(BorderFactory.createLineBorder(Color.black));
            jTextField_alineaA_area31.setEditable(false);
        }
        return jTextField_alineaA_area31;
    }
    /**
     * Row d) i area field; it is editable while combo2_Nao is selected.
     */
    public JTextField getJTextField_alineaB_area1() {
        if (jTextField_alineaB_area1 == null) {
            jTextField_alineaB_area1 = new JTextField();
            jTextField_alineaB_area1.setBounds(new Rectangle(294, 407, 92, 18));
            jTextField_alineaB_area1.setBorder(BorderFactory.createLineBorder(Color.black));
            jTextField_alineaB_area1.setEditable(false);
        }
        return jTextField_alineaB_area1;
    }
    /**
     * Row d) i percentage field, also controlled by combo2_Nao.
     */
    public JTextField getJTextField_alineaB_area2() {
        if (jTextField_alineaB_area2 == null) {
            jTextField_alineaB_area2 = new JTextField();
            jTextField_alineaB_area2.setBounds(new Rectangle(395, 407, 92, 18));
            jTextField_alineaB_area2.setBorder(BorderFactory.createLineBorder(Color.black));
            jTextField_alineaB_area2.setEditable(false);
        }
        return jTextField_alineaB_area2;
    }
    /**
     * Shared "Designação da Zona de Caça" field for rows a) i–iii. It is editable while any of
     * combo1_Sim, combo2_Sim or combo3_Sim1 is selected.
     */
    public JTextField getJTextField_des_zona() {
        if (jTextField_des_zona == null) {
            jTextField_des_zona = new JTextField();
            jTextField_des_zona.setBounds(new Rectangle(294, 147, 293, 18));
            jTextField_des_zona.setEditable(false);
            jTextField_des_zona.setBorder(BorderFactory.createLineBorder(Color.black));
        }
        return jTextField_des_zona;
    }
    /**
     * Tick box for row d) ii ("de plantas aromáticas"), created disabled. The four d) ii–v boxes
     * follow one pattern: two fields each, then a Params rebuild.
     */
    public JCheckBox getJCheckBox_alineaC_combo2_Nao1() {
        if (jCheckBox_alineaC_combo2_Nao1 == null) {
            jCheckBox_alineaC_combo2_Nao1 = new JCheckBox();
            jCheckBox_alineaC_combo2_Nao1.setBounds(new Rectangle(250, 429, 25, 20));
            jCheckBox_alineaC_combo2_Nao1.setFont(fmeFrame.letra);
            jCheckBox_alineaC_combo2_Nao1.setHorizontalTextPosition(SwingConstants.LEFT);
            jCheckBox_alineaC_combo2_Nao1.setText("");
            jCheckBox_alineaC_combo2_Nao1.setEnabled(false);
            jCheckBox_alineaC_combo2_Nao1.setVisible(true);
            // Toggles area11 (area) and area112 (percentage) together, then rebuilds Params if it
            // exists.
            jCheckBox_alineaC_combo2_Nao1.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jTextField_alineaB_area11.setEditable(jCheckBox_alineaC_combo2_Nao1.isSelected());
                    jTextField_alineaB_area112.setEditable(jCheckBox_alineaC_combo2_Nao1.isSelected());
                    if (CBData.Params != null) {
                    	CBData.Params.mount_config();
                    }
                }
            } // ItemListener
            ); // addItemListener()
        }
        return jCheckBox_alineaC_combo2_Nao1;
    }
    /**
     * Tick box for row d) iii ("de plantas condimentares"), created disabled.
     */
    public JCheckBox getJCheckBox_alineaC_combo2_Nao11() {
        if (jCheckBox_alineaC_combo2_Nao11 == null) {
            jCheckBox_alineaC_combo2_Nao11 = new JCheckBox();
            jCheckBox_alineaC_combo2_Nao11.setBounds(new Rectangle(250, 452, 25, 20));
            jCheckBox_alineaC_combo2_Nao11.setFont(fmeFrame.letra);
            jCheckBox_alineaC_combo2_Nao11.setHorizontalTextPosition(SwingConstants.LEFT);
            jCheckBox_alineaC_combo2_Nao11.setText("");
            jCheckBox_alineaC_combo2_Nao11.setEnabled(false);
            jCheckBox_alineaC_combo2_Nao11.setVisible(true);
            // Toggles area111 and area1112, the d) iii area and percentage, then rebuilds Params
            // if it exists.
            jCheckBox_alineaC_combo2_Nao11.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jTextField_alineaB_area111.setEditable(jCheckBox_alineaC_combo2_Nao11.isSelected());
                    jTextField_alineaB_area1112.setEditable(jCheckBox_alineaC_combo2_Nao11.isSelected());
                    if (CBData.Params != null) {
                    	CBData.Params.mount_config();
                    }
                }
            } // ItemListener
            ); // addItemListener()
        }
        return jCheckBox_alineaC_combo2_Nao11;
    }
    /**
     * Tick box for row d) iv ("de plantas medicinais"), created disabled.
     */
    public JCheckBox getJCheckBox_alineaC_combo2_Nao111() {
        if (jCheckBox_alineaC_combo2_Nao111 == null) {
            jCheckBox_alineaC_combo2_Nao111 = new JCheckBox();
            jCheckBox_alineaC_combo2_Nao111.setBounds(new Rectangle(250, 475, 25, 20));
            jCheckBox_alineaC_combo2_Nao111.setFont(fmeFrame.letra);
            jCheckBox_alineaC_combo2_Nao111.setHorizontalTextPosition(SwingConstants.LEFT);
            jCheckBox_alineaC_combo2_Nao111.setText("");
            jCheckBox_alineaC_combo2_Nao111.setEnabled(false);
            jCheckBox_alineaC_combo2_Nao111.setVisible(true);
            // Toggles area1111 and area11112, the d) iv area and percentage, then rebuilds Params
            // if it exists.
            jCheckBox_alineaC_combo2_Nao111.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jTextField_alineaB_area1111.setEditable(jCheckBox_alineaC_combo2_Nao111.isSelected());
                    jTextField_alineaB_area11112.setEditable(jCheckBox_alineaC_combo2_Nao111.isSelected());
                    if (CBData.Params != null) {
                    	CBData.Params.mount_config();
                    }
                }
            } // ItemListener
            ); // addItemListener()
        }
        return jCheckBox_alineaC_combo2_Nao111;
    }
    /**
     * Tick box for row d) v ("de frutos silvestres"), created disabled.
     */
    public JCheckBox getJCheckBox_alineaC_combo2_Nao1111() {
        if (jCheckBox_alineaC_combo2_Nao1111 == null) {
            jCheckBox_alineaC_combo2_Nao1111 = new JCheckBox();
            jCheckBox_alineaC_combo2_Nao1111.setBounds(new Rectangle(250, 498, 25, 20));
            jCheckBox_alineaC_combo2_Nao1111.setFont(fmeFrame.letra);
            jCheckBox_alineaC_combo2_Nao1111.setHorizontalTextPosition(SwingConstants.LEFT);
            jCheckBox_alineaC_combo2_Nao1111.setText("");
            jCheckBox_alineaC_combo2_Nao1111.setEnabled(false);
            jCheckBox_alineaC_combo2_Nao1111.setVisible(true);
            // Toggles area11111 and area111111, the d) v area and percentage, then rebuilds Params
            // if it exists.
            jCheckBox_alineaC_combo2_Nao1111.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jTextField_alineaB_area11111.setEditable(jCheckBox_alineaC_combo2_Nao1111.isSelected());
                    jTextField_alineaB_area111111.setEditable(jCheckBox_alineaC_combo2_Nao1111.isSelected());
                    if (CBData.Params != null) {
                    	CBData.Params.mount_config();
                    }
                }
            } // ItemListener
            ); // addItemListener()
        }
        return jCheckBox_alineaC_combo2_Nao1111;
    }
    /**
     * Row d) ii area field (x 294, y 430), controlled by combo2_Nao1.
     */
    public JTextField getJTextField_alineaB_area11() {
        if (jTextField_alineaB_area11 == null) {
            jTextField_alineaB_area11 = new JTextField();
            jTextField_alineaB_area11.setBounds(new Rectangle(294, 430, 92, 18));
            jTextField_alineaB_area11.setEditable(false);
            jTextField_alineaB_area11.setBorder(BorderFactory.createLineBorder(Color.black));
        }
        return jTextField_alineaB_area11;
    }
    /**
     * Row d) iii area field (y 453), controlled by combo2_Nao11.
     */
    public JTextField getJTextField_alineaB_area111() {
        if (jTextField_alineaB_area111 == null) {
            jTextField_alineaB_area111 = new JTextField();
            jTextField_alineaB_area111.setBounds(new Rectangle(294, 453, 92, 18));
            jTextField_alineaB_area111.setEditable(false);
            jTextField_alineaB_area111.setBorder(BorderFactory.createLineBorder(Color.black));
        }
        return jTextField_alineaB_area111;
    }
    /**
     * Row d) iv area field (y 476), controlled by combo2_Nao111.
     */
    public JTextField getJTextField_alineaB_area1111() {
        if (jTextField_alineaB_area1111 == null) {
            jTextField_alineaB_area1111 = new JTextField();
            jTextField_alineaB_area1111.setBounds(new Rectangle(294, 476, 92, 18));
            jTextField_alineaB_area1111.setEditable(false);
            jTextField_alineaB_area1111.setBorder(BorderFactory.createLineBorder(Color.black));
        }
        return jTextField_alineaB_area1111;
    }
    /**
     * Row d) v area field (y 499), controlled by combo2_Nao1111.
     */
    public JTextField getJTextField_alineaB_area11111() {
        if (jTextField_alineaB_area11111 == null) {
            jTextField_alineaB_area11111 = new JTextField();
            jTextField_alineaB_area11111.setBounds(new Rectangle(294, 499, 92, 18));
            jTextField_alineaB_area11111.setEditable(false);
            jTextField_alineaB_area11111.setBorder(BorderFactory.createLineBorder(Color.black));
        }
        return jTextField_alineaB_area11111;
    }
    /**
     * Row d) ii percentage field (x 395), paired with area11 under combo2_Nao1.
     */
    public JTextField getJTextField_alineaB_area112() {
        if (jTextField_alineaB_area112 == null) {
            jTextField_alineaB_area112 = new JTextField();
            jTextField_alineaB_area112.setBounds(new Rectangle(395, 430, 92, 18));
            jTextField_alineaB_area112.setEditable(false);
            jTextField_alineaB_area112.setBorder(BorderFactory.createLineBorder(Color.black));
        }
        return jTextField_alineaB_area112;
    }
    /**
     * Row d) iii percentage field, paired with area111 under combo2_Nao11.
     */
    public JTextField getJTextField_alineaB_area1112() {
        if (jTextField_alineaB_area1112 == null) {
            jTextField_alineaB_area1112 = new JTextField();
            jTextField_alineaB_area1112.setBounds(new Rectangle(395, 453, 92, 18));
            jTextField_alineaB_area1112.setEditable(false);
            jTextField_alineaB_area1112.setBorder(BorderFactory.createLineBorder(Color.black));
        }
        return jTextField_alineaB_area1112;
    }
    /**
     * Row d) iv percentage field, paired with area1111 under combo2_Nao111.
     */
    public JTextField getJTextField_alineaB_area11112() {
        if (jTextField_alineaB_area11112 == null) {
            jTextField_alineaB_area11112 = new JTextField();
            jTextField_alineaB_area11112.setBounds(new Rectangle(395, 476, 92, 18));
            jTextField_alineaB_area11112.setEditable(false);
            jTextField_alineaB_area11112.setBorder(BorderFactory.createLineBorder(Color.black));
        }
        return jTextField_alineaB_area11112;
    }
    /**
     * Row d) v percentage field, paired with area11111 under combo2_Nao1111.
     */
    public JTextField getJTextField_alineaB_area111111() {
        if (jTextField_alineaB_area111111 == null) {
            jTextField_alineaB_area111111 = new JTextField();
            jTextField_alineaB_area111111.setBounds(new Rectangle(395, 499, 92, 18));
            jTextField_alineaB_area111111.setEditable(false);
            jTextField_alineaB_area111111.setBorder(BorderFactory.createLineBorder(Color.black));
        }
        return jTextField_alineaB_area111111;
    }
    /**
     * Row b) "Designação da Zona de Pesca" field; only combo3_Sim makes it editable.
     */
    public JTextField getJTextField_des_zona1() {
        if (jTextField_des_zona1 == null) {
            jTextField_des_zona1 = new JTextField();
            jTextField_des_zona1.setBounds(new Rectangle(295, 257, 293, 18));
            jTextField_des_zona1.setEditable(false);
            jTextField_des_zona1.setBorder(BorderFactory.createLineBorder(Color.black));
        }
        return jTextField_des_zona1;
    }
    /**
     * Natureza choice at the bottom of the typology panel. No items are added here, so its
     * contents come from elsewhere.
     */
    public SteppedComboBox getJComboBox_natur() {
        if (jComboBox_natur == null) {
            jComboBox_natur = new SteppedComboBox();
            jComboBox_natur.setBounds(new Rectangle(103, 535, 383, 18));
            jComboBox_natur.setFont(fmeFrame.letra);
            jComboBox_natur.setBorder(BorderFactory.createLineBorder(Color.black));
            jComboBox_natur.setBackground(Color.WHITE);
            // An ActionListener on a combo runs on user selection and also on programmatic
            // selection changes, so loading a value also triggers the check.
            jComboBox_natur.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        // Runs the online check of the natur entry after each choice. Any
                        // exception it throws is caught here and goes no further, so the combo
                        // stays usable.
                        CBData.Operacao.getByName("natur").vldOnline();
                    } catch (Exception ex) {
                    }
                }
            } // ActionListener
            ); // jComboBox_natur.addActionListener()
        }
        return jComboBox_natur;
    }
    /**
     * Shared "Diploma de constituição" field for the a) rows, just below des_zona and governed by
     * the same three-box rule.
     */
    public JTextField getJTextField_des_zona2() {
        if (jTextField_des_zona2 == null) {
            jTextField_des_zona2 = new JTextField();
            jTextField_des_zona2.setBounds(new Rectangle(294, 170, 293, 18));
            jTextField_des_zona2.setEditable(false);
            jTextField_des_zona2.setBorder(BorderFactory.createLineBorder(Color.black));
        }
        return jTextField_des_zona2;
    }
    /**
     * Row b) "Diploma de constituição" field; like des_zona1, it follows combo3_Sim only.
     */
    public JTextField getJTextField_des_zona21() {
        if (jTextField_des_zona21 == null) {
            jTextField_des_zona21 = new JTextField();
            jTextField_des_zona21.setBounds(new Rectangle(295, 280, 293, 18));
            jTextField_des_zona21.setEditable(false);
            jTextField_des_zona21.setBorder(BorderFactory.createLineBorder(Color.black));
        }
        return jTextField_des_zona21;
    }
    /**
     * Heading box for a) Gestão cinegética. It is the only row box created enabled, and it gates
     * access to the a) iii box.
     */
    public JCheckBox getJCheckBox_Mcin() {
        if (jCheckBox_Mcin == null) {
            jCheckBox_Mcin = new JCheckBox();
            jCheckBox_Mcin.setBounds(new Rectangle(250, 39, 25, 20));
            jCheckBox_Mcin.setFont(fmeFrame.letra);
            jCheckBox_Mcin.setHorizontalTextPosition(SwingConstants.LEFT);
            jCheckBox_Mcin.setText("");
            jCheckBox_Mcin.setVisible(true);
            jCheckBox_Mcin.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    // Unticking the heading clears the stored cin value, which combo1_Sim's
                    // listener sets to "1".
                    if (! jCheckBox_Mcin.isSelected()) CBData.Operacao.getByName("cin").clear();
                    // Enables only combo3_Sim1 (a) iii). Disabling it does not untick it, so a
                    // selection made earlier stays in place and its fields keep their editable
                    // state.
                    jCheckBox_alineaC_combo3_Sim1.setEnabled(jCheckBox_Mcin.isSelected());
                } // itemStateChanged()
            } // ItemListener
            ); // addItemListener()
        }
        return jCheckBox_Mcin;
    }
    /**
     * Adhesion "Sim" box, created disabled. It is enabled only by the ZIF Sim and Não listeners
     * while ZIF Sim is selected.
     */
    public JCheckBox getJCheckBox_ZIF_Sim1() {
        if (jCheckBox_ZIF_Sim1 == null) {
            jCheckBox_ZIF_Sim1 = new JCheckBox();
            jCheckBox_ZIF_Sim1.setBounds(new Rectangle(375, 106, 43, 18));
            jCheckBox_ZIF_Sim1.setFont(fmeFrame.letra);
            jCheckBox_ZIF_Sim1.setHorizontalTextPosition(SwingConstants.LEFT);
            jCheckBox_ZIF_Sim1.setText("Sim");
            jCheckBox_ZIF_Sim1.setEnabled(false);
            jCheckBox_ZIF_Sim1.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        }
        return jCheckBox_ZIF_Sim1;
    }
    /**
     * Adhesion "Não" box, created disabled and enabled together with Sim1 under the same rule.
     */
    public JCheckBox getJCheckBox_ZIF_Nao1() {
        if (jCheckBox_ZIF_Nao1 == null) {
            jCheckBox_ZIF_Nao1 = new JCheckBox();
            jCheckBox_ZIF_Nao1.setBounds(new Rectangle(436, 106, 49, 18));
            jCheckBox_ZIF_Nao1.setFont(fmeFrame.letra);
            jCheckBox_ZIF_Nao1.setHorizontalTextPosition(SwingConstants.LEFT);
            jCheckBox_ZIF_Nao1.setText("Não");
            jCheckBox_ZIF_Nao1.setEnabled(false);
            jCheckBox_ZIF_Nao1.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        }
        return jCheckBox_ZIF_Nao1;
    }
    /**
     * Tick box for row a) iii ("Em zonas de caça municipal"), created disabled. It is in the a)
     * group with combo1_Sim and combo2_Sim and is enabled by Mcin.
     */
    private JCheckBox getJCheckBox_alineaC_combo3_Sim1() {
        if (jCheckBox_alineaC_combo3_Sim1 == null) {
            jCheckBox_alineaC_combo3_Sim1 = new JCheckBox();
            jCheckBox_alineaC_combo3_Sim1.setBounds(new Rectangle(250, 118, 25, 20));
            jCheckBox_alineaC_combo3_Sim1.setFont(fmeFrame.letra);
            jCheckBox_alineaC_combo3_Sim1.setEnabled(false);
            jCheckBox_alineaC_combo3_Sim1.setHorizontalTextPosition(SwingConstants.LEFT);
            jCheckBox_alineaC_combo3_Sim1.setText("");
            jCheckBox_alineaC_combo3_Sim1.setVisible(true);
            jCheckBox_alineaC_combo3_Sim1.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    // Toggles the three a) iii value fields, recomputes the shared designation and
                    // diploma fields from all three a) boxes, and then rebuilds Params if it
                    // exists.
                    jTextField_alineaA_Parcelas21.setEditable(jCheckBox_alineaC_combo3_Sim1.isSelected());
                    jTextField_alineaA_area22.setEditable(jCheckBox_alineaC_combo3_Sim1.isSelected());
                    jTextField_alineaA_area211.setEditable(jCheckBox_alineaC_combo3_Sim1.isSelected());
                    jTextField_des_zona.setEditable(jCheckBox_alineaC_combo1_Sim.isSelected() || jCheckBox_alineaC_combo2_Sim.isSelected() || jCheckBox_alineaC_combo3_Sim1.isSelected());
                    jTextField_des_zona2.setEditable(jCheckBox_alineaC_combo1_Sim.isSelected() || jCheckBox_alineaC_combo2_Sim.isSelected() || jCheckBox_alineaC_combo3_Sim1.isSelected());
                    if (CBData.Params != null) {
                    	CBData.Params.mount_config();
                    }
                } // itemStateChanged()
            } // ItemListener
            ); // addItemListener()
        }
        return jCheckBox_alineaC_combo3_Sim1;
    }
    /**
     * Row a) iii value under "Área da Zona de Caça (ha)" (y 120); it follows combo3_Sim1.
     */
    public JTextField getJTextField_alineaA_Parcelas21() {
        if (jTextField_alineaA_Parcelas21 == null) {
            jTextField_alineaA_Parcelas21 = new JTextField();
            jTextField_alineaA_Parcelas21.setBounds(new Rectangle(294, 120, 92, 18));
            jTextField_alineaA_Parcelas21.setEditable(false);
            jTextField_alineaA_Parcelas21.setBorder(BorderFactory.createLineBorder(Color.black));
        }
        return jTextField_alineaA_Parcelas21;
    }
    /**
     * Row a) iii value under "Área de Intervenção (ha)"; it follows combo3_Sim1.
     */
    public JTextField getJTextField_alineaA_area22() {
        if (jTextField_alineaA_area22 == null) {
            jTextField_alineaA_area22 = new JTextField();
            jTextField_alineaA_area22.setBounds(new Rectangle(394, 120, 92, 18));
            jTextField_alineaA_area22.setEditable(false);
            jTextField_alineaA_area22.setBorder(BorderFactory.createLineBorder(Color.black));
        }
        return jTextField_alineaA_area22;
    }
    /**
     * Row a) iii value under "Percentagem de Espaço Florestal (%)"; it follows combo3_Sim1 like
     * the two fields beside it.
     */
    public JTextField getJTextField_alineaA_area211() {
        if (jTextField_alineaA_area211 == null) {
            jTextField_alineaA_area211 = new JTextField();
            jTextField_alineaA_area211.setBounds(new Rectangle(495, 120, 92, 18));
            jTextField_alineaA_area211.setEditable(false);
            jTextField_alineaA_area211.setBorder(BorderFactory.createLineBorder(Color.black));
        }
        return jTextField_alineaA_area211;
    }
} // Frame_Operacao {fim}
