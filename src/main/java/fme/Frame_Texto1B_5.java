/*
 * Builds a form page with a title, a text panel holding two heading labels above a word-wrapped
 * text area, and a second panel with a yes/no checkbox question and a text field. The constructor
 * runs initialize, which builds the content pane and creates each panel through its lazy getter,
 * then calls positionPanels(false) to hide the second panel. positionPanels rebuilds the panels
 * vector that getPreferredSize reads, so the page is sized to the last visible panel. set_params
 * fills the heading labels, print_page creates the CHPrint handler that print then delegates to,
 * and clear_page and validar_pg act only on CBData.DescInd.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * This form is a two part form. The top part has a textbox and the bottom part
 * has the optional hunting management panel.
 */

public class Frame_Texto1B_5 extends DefaultFrame implements Pagina_Base {

    /**
     * Public checkbox that is never placed on a panel but joins the Sim/Nao button group, so
     * selecting it deselects both visible boxes.
     */
    public JCheckBox jCheckBox_ConsultClear = new JCheckBox();

    private static final long serialVersionUID = 1L;

    private JPanel jContentPane = null;

    private ButtonGroup jButtonGroup_Consult = null;

    private JPanel jPanel_Txt = null; 

    private JLabel jLabel_Design = null;

    private JLabel jLabel_Subdesign = null;

    private JScrollPane jScrollPane_Txt = null;

    private JTextArea jTextArea_Txt = null;

    /**
     * Visible panels in top-to-bottom order, replaced on each positionPanels call;
     * getPreferredSize treats null as not yet laid out.
     */
    private Vector<JPanel> panels = null;

    /**
     * Layout values in pixels: y of the first panel, left margin, vertical space between panels,
     * and the width given to every stacked panel.
     */
    private int top = 50, left = 15, gap = 10, width = 640;

    // Gestora

    private JPanel jPanel_gest = null;

    private JLabel jLabel_Consultora = null;

    private JLabel jLabel_ConsultSN = null;

    private JCheckBox jCheckBox_Consult_Sim = null;

    private JCheckBox jCheckBox_Consult_Nao = null;

    private JLabel jLabel_HabTecnico = null;

    private JTextField jTextField_HabTecnico = null;

    public Frame_Texto1B_5() {
        // initialize must run first so both panels exist with their initial heights before
        // positionPanels reads them.
        initialize();
        positionPanels(false);
    }

    /**
     * Rebuilds the list of visible panels and stacks them top to bottom from y = top, separated by
     * gap. Each panel keeps the height it was created with. With showGest true, the text panel (height
     * 479) sits at y 50 and the hunting panel at 50 + 479 + 10 = 539.
     */
    public void positionPanels(boolean showGest) {
        // A new vector on each call, so a panel left out this time does not linger from an earlier
        // layout.
        panels = new Vector<JPanel>();
        
        panels.add(getjPanel_Txt());
        if (showGest){
            panels.add(getJPanel_gest());
        }
        // The hunting panel always stays in the content pane; it is hidden rather than removed, so
        // a later call with true can show it again.
        getJPanel_gest().setVisible(showGest);

        // Position them
        panels.elementAt(0).setBounds(
                new Rectangle(left, top, width, panels.elementAt(0).getHeight()));

        if (showGest){
            for (int i = 1 ; i < panels.size() ; i++){
                // Each later panel starts gap pixels below the bottom of the one before it, read
                // from bounds just set, so vector order is screen order; the hunting panel's
                // created bounds (6, 583, width 641) give way to x 15, y 539 and width 640,
                // keeping only its height 86.
                panels.elementAt(i).setBounds(
                        new Rectangle(left,
                                panels.elementAt(i - 1).getY() + panels.elementAt(i - 1).getHeight() + gap, width, panels.elementAt(i)
                                .getHeight()));
            }
        }
    }

    @Override
    public Dimension getPreferredSize() {
        if (panels != null){
            // Width is 15 + 640 + 15 = 670; height is the bottom of the last panel plus gap, so 50
            // + 479 + 10 = 539 with the text panel alone and 539 + 86 + 10 = 635 with the hunting
            // panel.
            return new Dimension(left + width + left, panels.elementAt(panels.size() - 1).getY()
                    + panels.elementAt(panels.size() - 1).getHeight() + gap);

        }
        else{
            // Reached only while panels is still null, before the constructor's positionPanels
            // call.
            return new Dimension(670, 100);
        }
    }

    @Override
    public void set_params(HashMap params) {
        super.set_params(params);
        // A missing DESIGN or SUBDESIGN key blanks its label instead of keeping earlier text; a
        // value that is not a String fails the cast.
        jLabel_Design.setText(params.get("DESIGN") == null ? "" : (String) params.get("DESIGN"));
        jLabel_Subdesign.setText(params.get("SUBDESIGN") == null ? "" : (String) params.get("SUBDESIGN"));
    }

    /**
     * This method initializes this
     */
    private void initialize() {
        // This size is separate from getPreferredSize, which is computed from the panel layout.
        this.setSize(670, 780);
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        // With no layout manager, every child depends on the setBounds calls in the getters and in
        // positionPanels.
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
        this.setMaximumSize(new java.awt.Dimension(java.lang.Integer.MAX_VALUE,
                java.lang.Integer.MAX_VALUE));
        // The title is read from jLabel_PAG, so getJContentPane must have created that label
        // first; this class sets no text on it.
        titulo = jLabel_PAG.getText();
    }

    /**
     * This method initializes jContentPane
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() {
        if (jContentPane == null) {
            // jLabel_PAG is inherited and is created here, so it exists only once the content pane
            // has been built.
            jLabel_PAG = new JLabel();
            jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
            jLabel_PAG.setFont(fmeFrame.letra_titulo);
            jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());

            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            jContentPane.setSize(new java.awt.Dimension(655, 949));
            jContentPane.add(jLabel_PAG, null);
            jContentPane.add(getjPanel_Txt(), null);
            // The hunting panel is added whatever the later layout; positionPanels decides whether
            // it shows.
            jContentPane.add(getJPanel_gest(), null);
        }
        return jContentPane;
    }

    /**
     * This method initializes jPanel_Txt
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getjPanel_Txt() {
        if (jPanel_Txt == null) {
            // The heading labels are created inside this getter, so set_params relies on the text
            // panel already being built, which initialize ensures.
            jLabel_Design = new JLabel();
            jLabel_Design.setBounds(new Rectangle(12, 10, 613, 18));
            jLabel_Design.setFont(fmeFrame.letra_titulo);

            jLabel_Subdesign = new JLabel();
            jLabel_Subdesign.setBounds(new Rectangle(24, 33, 600, 18));
            jLabel_Subdesign.setFont(fmeFrame.letra);

            jPanel_Txt = new JPanel();
            jPanel_Txt.setLayout(null);
            // Position and width are reset by positionPanels; the height 479 is what it keeps.
            jPanel_Txt.setBounds(new Rectangle(15, 50, 640, 479));
            jPanel_Txt.setBorder(BorderFactory.createEtchedBorder());
            jPanel_Txt.setName("evolucao_texto");
            jPanel_Txt.add(jLabel_Design, null);
            jPanel_Txt.add(jLabel_Subdesign, null);
            jPanel_Txt.add(getJScrollPane_Txt(), null);

        }
        return jPanel_Txt;
    }

    /**
     * This method initializes jScrollPane_Txt
     * 
     * @return javax.swing.JScrollPane
     */
    public JScrollPane getJScrollPane_Txt() {
        if (jScrollPane_Txt == null) {
            jScrollPane_Txt = new JScrollPane();
            // The scroll area spans y 56 to 464 inside the 479-pixel panel, below the labels at y
            // 10 and 33.
            jScrollPane_Txt.setBounds(new Rectangle(15, 56, 610, 408));
            jScrollPane_Txt.setPreferredSize(new java.awt.Dimension(250, 250));
            // With the vertical bar always present, the width left for wrapping stays the same
            // whether or not the text overflows.
            jScrollPane_Txt.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            jScrollPane_Txt.setBorder(BorderFactory.createLineBorder(Color.black));
            jScrollPane_Txt.setViewportView(getJTextArea_Txt());
        }
        return jScrollPane_Txt;
    }

    /**
     * This method initializes jTextArea_Txt
     * 
     * @return javax.swing.JTextArea
     */
    public JTextArea getJTextArea_Txt() {
        if (jTextArea_Txt == null) {
            jTextArea_Txt = new JTextArea();
            jTextArea_Txt.setFont(fmeFrame.letra);
            // Word wrapping keeps long lines inside the visible width, so no horizontal scrolling
            // is needed.
            jTextArea_Txt.setLineWrap(true);
            jTextArea_Txt.setWrapStyleWord(true);
            jTextArea_Txt.setMargin(new java.awt.Insets(5, 5, 5, 5));
        }
        return jTextArea_Txt;
    }

    public void print_page() {
        String caption = fmeFrame.Paginas.getCaption();
        
        // Prepare the printing header
        print_handler = new CHPrint(this);
        // A new handler on each call, kept in print_handler, which print uses for every page index
        // it is asked for.
        print_handler.start();

        int w = jPanel_Txt.getWidth();

        // Scales to 1.05 times the text panel width: with the 640-pixel panel the target width is
        // 672.
        print_handler.scaleToWidth((int) (1.05 * w));
        print_handler.margem_y = 50;

        print_handler.header = _lib.get_titulo(caption);
        print_handler.footer_medida = "Formulário PRODER";
        
        print_handler.footer_pag = _lib.get_pagina(caption);
        // The footer shows the v value of the Promotor field found by the name "nome".
        print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

        print_handler.print_page();
    }

    public int print(Graphics g, PageFormat pf, int pageIndex) {
        // Delegates to the handler from the most recent print_page call.
        return print_handler.print(g, pf, pageIndex);
    }

    /**
     * Clears DescInd only. The hunting panel controls keep their state.
     */
    public void clear_page() {
        CBData.DescInd.clear();
    }

    /**
     * Uses the caption of this page and validates only DescInd.
     */
    public CHValid_Grp validar_pg() {
        // The group title is looked up under the fixed key "txt_proj_objectivos", not through the
        // no-argument getCaption used by print_page.
        CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("txt_proj_objectivos"));
        // The hunting panel's checkboxes and text field contribute nothing to this group.
        grp.add_grp(CBData.DescInd.validar(null));

        return grp;
    }
    
    /**
     * This method initializes jPanel_gest
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel_gest() {
        if (jPanel_gest == null) {
            jLabel_HabTecnico = new JLabel();
            jLabel_HabTecnico.setBounds(new java.awt.Rectangle(12, 296, 612, 18));
            jLabel_HabTecnico.setText("Habilitações do responsável pela elaboração do pedido de apoio");
            jLabel_HabTecnico.setFont(fmeFrame.letra);
            
            jLabel_ConsultSN = new JLabel();
            jLabel_ConsultSN.setBounds(new java.awt.Rectangle(12, 36, 610, 33));
            jLabel_ConsultSN.setText("<html>A operação incide em áreas que contenham refúgios de caça ou outras formas permanentes de ordenamento das espécies cinegéticas conducentes a restrições do acto de caça?</html>");
            jLabel_ConsultSN.setFont(fmeFrame.letra);

            jLabel_Consultora = new JLabel();
            jLabel_Consultora.setBounds(new java.awt.Rectangle(12, 10, 612, 18));
            jLabel_Consultora.setText("Aplicável a operações no âmbito da gestão cinegética");
            jLabel_Consultora.setFont(fmeFrame.letra_titulo);

            jPanel_gest = new JPanel();
            jPanel_gest.setLayout(null);
            // When the panel is shown, positionPanels replaces these bounds and keeps only the
            // height 86.
            jPanel_gest.setBounds(new java.awt.Rectangle(6, 583, 641, 86));
            jPanel_gest.setBorder(javax.swing.BorderFactory.createEtchedBorder());
            jPanel_gest.add(jLabel_Consultora, null);
            jPanel_gest.add(jLabel_ConsultSN, null);
            jPanel_gest.add(getJCheckBox_Consult_Sim(), null);
            jPanel_gest.add(getJCheckBox_Consult_Nao(), null);
            jPanel_gest.add(jLabel_HabTecnico, null);
            jPanel_gest.add(getJTextField_HabTecnico(), null);

            // The group adds the checkbox fields directly rather than through their getters, so it
            // must be built after getJCheckBox_Consult_Sim and getJCheckBox_Consult_Nao have
            // created the boxes.
            getJButtonGroup_Consult();
        }
        return jPanel_gest;
    }

    /**
     * This method initializes jButtonGroup_Consult
     * 
     * @return javax.swing.ButtonGroup
     */
    private ButtonGroup getJButtonGroup_Consult() {
        if (jButtonGroup_Consult == null) {
            jButtonGroup_Consult = new ButtonGroup();
            jButtonGroup_Consult.add(jCheckBox_Consult_Sim);
            jButtonGroup_Consult.add(jCheckBox_Consult_Nao);
            // Selecting this off-screen box deselects Sim and Nao, leaving neither visible answer
            // checked.
            jButtonGroup_Consult.add(jCheckBox_ConsultClear);
        }
        return jButtonGroup_Consult;
    }

    /**
     * This method initializes jCheckBox_Consult_Sim
     * 
     * @return javax.swing.JCheckBox
     */
    public JCheckBox getJCheckBox_Consult_Sim() {
        if (jCheckBox_Consult_Sim == null) {
            jCheckBox_Consult_Sim = new JCheckBox();
            // Sim and Nao sit side by side at x 314 and 374, 60 pixels wide each, across the lower
            // part of the question label (y 36 to 69).
            jCheckBox_Consult_Sim.setBounds(new java.awt.Rectangle(314, 59, 60, 18));
            jCheckBox_Consult_Sim.setText("Sim");
            jCheckBox_Consult_Sim.setFont(fmeFrame.letra);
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
            jCheckBox_Consult_Nao.setBounds(new java.awt.Rectangle(374, 59, 60, 18));
            jCheckBox_Consult_Nao.setText("Não");
            jCheckBox_Consult_Nao.setFont(fmeFrame.letra);
        }
        return jCheckBox_Consult_Nao;
    }
    
    /**
     * This method initializes jTextField_HabTecnico
     * 
     * @return javax.swing.JTextField
     */
    private JTextField getJTextField_HabTecnico() {
        if (jTextField_HabTecnico == null) {
            jTextField_HabTecnico = new JTextField();
            jTextField_HabTecnico.setBounds(new java.awt.Rectangle(12, 314, 612, 18));
            jTextField_HabTecnico.setBorder(BorderFactory.createLineBorder(Color.black));
            jTextField_HabTecnico.setFont(fmeFrame.letra);
        }
        return jTextField_HabTecnico;
    }

}
