// Página "Financ": o quadro da estrutura de financiamento por ano (CBTabela_Financ), as suas notas e a fundamentação (CBRegisto_DescInd "fund").
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * Two panels, the financing table with its notes and the justification text, are built by
 * initialize and stacked by refresh. Unlike the eligibility pages, both panels are always shown
 * and their heights never change, so the layout is fixed once the constructor has run.
 */
public class Frame_Financ extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;
	private JPanel jPanel_Financ1 = null;
	private JLabel jLabel_Financ1 = null;
	private JScrollPane jScrollPane_Financ1 = null;
	private JTable_Tip jTable_Financ1 = null;
	/**
	 * As notas do quadro (coluna 4 da tabela base), escritas por CBTabela_Financ.
	 */
	public JLabel jLabel_nota = null;

	private JPanel jPanel_Fundam1 = null;
	private JLabel jLabel_Fundam1 = null;
	private JScrollPane jScrollPane_Fundam1 = null;
	private JTextArea jTextArea_Fundam1 = null;

	/**
	 * O quadro por tipologia de CBTabela_FinancInd. CBData não constrói essa tabela, por isso este
	 * quadro não é posto na página.
	 */
	private JScrollPane jScrollPane_Financ = null;
	private JTable_Tip jTable_Financ = null;

	private Vector<JPanel> panels = null;
	/**
	 * Same layout as the other pages: x 15, first panel at y 50, 640 wide, with 10 between panels.
	 */
	private int top = 50, left = 15, gap = 10, width = 640;

	public Frame_Financ() {
		super();
		initialize();
		refresh();
	}

	/**
	 * Empilha os painéis a partir de top, gap abaixo uns dos outros, mantendo as alturas.
	 */
	public void refresh() {
		// Both panels are always stacked: the financing panel, 362 high at y 50, puts the
		// justification at 50 + 362 + 10 = 422, the y its getter already sets.
		panels = new Vector<JPanel>();
		panels.add(getJPanel_Financ1());
		panels.add(getJPanel_Fundam1());
		panels.elementAt(0).setBounds(new Rectangle(left, top, width, panels.elementAt(0).getHeight()));
		for (int i = 1; i < panels.size(); i++)
			panels.elementAt(i).setBounds(new Rectangle(left,
					panels.elementAt(i - 1).getY() + panels.elementAt(i - 1).getHeight() + gap,
					width, panels.elementAt(i).getHeight()));
	}

	@Override
	public Dimension getPreferredSize() {
		// Before refresh a fixed 670 by 100 is returned; afterwards the result is the bottom of
		// the justification panel plus gap, 422 + 260 + 10 = 692.
		if (panels != null)
			return new Dimension(left + width + left,
					panels.elementAt(panels.size() - 1).getY() + panels.elementAt(panels.size() - 1).getHeight() + gap);
		return new Dimension(670, 100);
	}

	private void initialize() {
		// The frame starts 670 by 700, but the getPreferredSize override reports 692 high once
		// refresh has run.
		this.setSize(new Dimension(670, 700));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// The title label is created inside getJContentPane, which setContentPane has already
		// called, so it is not null here.
		this.titulo = this.jLabel_PAG.getText();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   PLANO DE FINANCIAMENTO");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, 700));
			jContentPane.add(jLabel_PAG, null);
			// The panel getters build their own children; the financing table is created through
			// getJScrollPane_Financ1.
			jContentPane.add(getJPanel_Financ1(), null);
			jContentPane.add(getJPanel_Fundam1(), null);
		}
		return jContentPane;
	}

	/**
	 * O quadro ocupa y 36 a 286; as notas ficam por baixo, de y 292 a 352.
	 */
	private JPanel getJPanel_Financ1() {
		if (jPanel_Financ1 == null) {
			jLabel_Financ1 = new JLabel();
			jLabel_Financ1.setBounds(new Rectangle(12, 10, 610, 18));
			jLabel_Financ1.setText("Estrutura de Financiamento (Recursos Financeiros)");
			jLabel_Financ1.setFont(fmeFrame.letra_titulo);
			jLabel_nota = new JLabel();
			// The notes area spans y 292 to 352 and is top-aligned, so a short note sits just
			// under the table.
			jLabel_nota.setBounds(new Rectangle(14, 292, 610, 60));
			jLabel_nota.setVerticalAlignment(SwingConstants.TOP);
			jLabel_nota.setFont(fmeFrame.letra_pequena);
			jPanel_Financ1 = new JPanel();
			jPanel_Financ1.setLayout(null);
			// Height 362 leaves 10 pixels below the notes label, which ends at 352.
			jPanel_Financ1.setBounds(new Rectangle(left, top, width, 362));
			jPanel_Financ1.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Financ1.add(jLabel_Financ1, null);
			jPanel_Financ1.add(getJScrollPane_Financ1(), null);
			jPanel_Financ1.add(jLabel_nota, null);
		}
		return jPanel_Financ1;
	}

	public JScrollPane getJScrollPane_Financ1() {
		// Os limites são dados antes de setViewportView: getJTable_Financ1 lê a largura do painel.
		if (jScrollPane_Financ1 == null) {
			jScrollPane_Financ1 = new JScrollPane();
			jScrollPane_Financ1.setBounds(new Rectangle(14, 36, 610, 250));
			jScrollPane_Financ1.setViewportView(getJTable_Financ1());
			// The vertical bar is always shown, so the viewport width stays the same as rows are
			// added.
			jScrollPane_Financ1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Financ1.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_Financ1;
	}

	public JTable_Tip getJTable_Financ1() {
		if (jTable_Financ1 == null) {
			// Precondition: getJScrollPane_Financ1 has created the scroll pane and set its bounds,
			// so the width passed here is 610.
			jTable_Financ1 = new JTable_Tip(30, jScrollPane_Financ1.getWidth());
			jTable_Financ1.setFont(fmeFrame.letra);
			jTable_Financ1.setRowHeight(18);
			// With auto-resize off, columns keep their own widths and the table can be wider than
			// its viewport; print_page measures that extra width.
			jTable_Financ1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_Financ1;
	}

	/**
	 * O quadro de CBTabela_FinancInd nasce com o seu painel, que lhe dá a largura.
	 */
	public JScrollPane getJScrollPane_Financ() {
		if (jScrollPane_Financ == null) {
			jScrollPane_Financ = new JScrollPane();
			jScrollPane_Financ.setBounds(new Rectangle(14, 36, 610, 250));
			// This table is created directly inside its scroll pane getter, after the bounds are
			// set, so the width passed is again 610.
			jTable_Financ = new JTable_Tip(51, jScrollPane_Financ.getWidth());
			jTable_Financ.setFont(fmeFrame.letra);
			jTable_Financ.setRowHeight(18);
			jTable_Financ.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jScrollPane_Financ.setViewportView(jTable_Financ);
		}
		return jScrollPane_Financ;
	}

	public JTable_Tip getJTable_Financ() {
		// Calling the scroll-pane getter first makes sure jTable_Financ exists before it is
		// returned.
		getJScrollPane_Financ();
		return jTable_Financ;
	}

	private JPanel getJPanel_Fundam1() {
		if (jPanel_Fundam1 == null) {
			jLabel_Fundam1 = new JLabel();
			jLabel_Fundam1.setBounds(new Rectangle(12, 10, 610, 18));
			jLabel_Fundam1.setText("Fundamentação das Fontes de Financiamento");
			jLabel_Fundam1.setFont(fmeFrame.letra_titulo);
			jPanel_Fundam1 = new JPanel();
			jPanel_Fundam1.setLayout(null);
			// y 422 matches where refresh places this panel under the 362-high financing panel.
			jPanel_Fundam1.setBounds(new Rectangle(left, 422, width, 260));
			jPanel_Fundam1.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Fundam1.add(jLabel_Fundam1, null);
			jPanel_Fundam1.add(getJScrollPane_Fundam1(), null);
		}
		return jPanel_Fundam1;
	}

	public JScrollPane getJScrollPane_Fundam1() {
		if (jScrollPane_Fundam1 == null) {
			jScrollPane_Fundam1 = new JScrollPane();
			// The text area spans y 36 to 246 inside a panel 260 high, leaving 14 pixels below it.
			jScrollPane_Fundam1.setBounds(new Rectangle(14, 36, 610, 210));
			jScrollPane_Fundam1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Fundam1.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Fundam1.setViewportView(getJTextArea_Fundam1());
		}
		return jScrollPane_Fundam1;
	}

	public JTextArea getJTextArea_Fundam1() {
		if (jTextArea_Fundam1 == null) {
			jTextArea_Fundam1 = new JTextArea();
			jTextArea_Fundam1.setFont(fmeFrame.letra);
			// With line wrap on, text breaks at word boundaries within the viewport width, so only
			// vertical scrolling is needed.
			jTextArea_Fundam1.setLineWrap(true);
			jTextArea_Fundam1.setWrapStyleWord(true);
			jTextArea_Fundam1.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Fundam1;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		// dx_expand is how much wider the table is than its scroll pane: a table 800 wide in the
		// 610 pane gives 190, so the scale width is (int)(1.05 × (640 + 190)) = 871.
		print_handler.dx_expand = jTable_Financ1.getWidth() - jScrollPane_Financ1.getWidth();
		int w = jPanel_Financ1.getWidth() + print_handler.dx_expand;
		print_handler.scaleToWidth((int) (1.05 * w));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer shows the value of the promoter's "nome" field at print time.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// print_handler is created by print_page, so print_page must have run before this is
		// called.
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * DescInd.clear limpa aqui só a fundamentação ("fund"), o campo desta página.
	 */
	public void clear_page() {
		// The financing table is cleared first, then the registo behind the justification text.
		CBData.financ.clear();
		CBData.DescInd.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Financ"));
		// Results are appended in order: the financing table's checks first, then the
		// justification's, all under the caption of page "Financ".
		grp.add_grp(CBData.financ.validar(null));
		grp.add_grp(CBData.DescInd.validar(null));
		return grp;
	}
}
