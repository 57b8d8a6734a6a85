// Página "LocInv": a tabela dos locais de investimento (CBTabela_LocalInv), com os botões de linha e de cartografia.
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * A single-panel page: a table of investment locations with a row of buttons above it and a note
 * below it. Each button click goes through an inner adapter class to one handler, which calls the
 * matching action on CBData.LocalInv. Table selection changes drive enable_geo, which keeps the
 * geo button's state, icon and tooltip in step with the selected row. The page has no refresh and
 * no stacking, because its only panel has a fixed height.
 */
public class Frame_LocInv extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;
	private JPanel jPanel_localInv = null;
	private JLabel jLabel_SubTitle = null;
	/**
	 * Nota da coluna IT, visível só quando a operação inclui a gestão cinegética
	 * (CBTabela_LocalInv.updateUI).
	 */
	public JLabel jLabel_SubTitle1 = null;
	private JScrollPane jScrollPane_localInv = null;
	private JTable_Tip jTable_localInv = null;
	private JButton jButton_localInvCopy = null;
	private JButton jButton_localInvUp = null;
	private JButton jButton_localInvAdd = null;
	private JButton jButton_localInvIns = null;
	private JButton jButton_localInvDel = null;
	private JButton jButton_localInvGeo = null;

	/**
	 * Layout constants: x 15, y 50, width 640, and 10 pixels below the panel.
	 */
	private int top = 50, left = 15, gap = 10, width = 640;

	public Frame_LocInv() {
		super();
		// No refresh is needed: the single panel keeps its fixed 406 height.
		initialize();
	}

	@Override
	public Dimension getPreferredSize() {
		// This is computed from the panel on each call: 50 + 406 + 10 = 466 high and 670 wide.
		return new Dimension(left + width + left,
				getJPanel_localInv().getY() + getJPanel_localInv().getHeight() + gap);
	}

	private void initialize() {
		// The frame starts 670 by 500 with a 655 by 480 content pane, while the override above
		// reports 466 high.
		this.setSize(new Dimension(670, 500));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// jLabel_PAG was created in getJContentPane when setContentPane ran, so it is not null
		// here.
		this.titulo = this.jLabel_PAG.getText();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   LOCALIZAÇÃO DO INVESTIMENTO");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, 480));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJPanel_localInv(), null);
		}
		return jContentPane;
	}

	/**
	 * A tabela ocupa y 36 a 371; a nota da coluna IT fica por baixo, em y 378.
	 */
	private JPanel getJPanel_localInv() {
		if (jPanel_localInv == null) {
			jLabel_SubTitle = new JLabel();
			jLabel_SubTitle.setBounds(new Rectangle(12, 10, 370, 18));
			jLabel_SubTitle.setText("Localização dos Investimentos");
			jLabel_SubTitle.setFont(fmeFrame.letra_titulo);
			jLabel_SubTitle1 = new JLabel();
			// y 378 is 7 pixels below the table, which ends at 36 + 335 = 371; the note ends at
			// 396, which leaves 10 pixels inside the 406-high panel.
			jLabel_SubTitle1.setBounds(new Rectangle(14, 378, 610, 18));
			jLabel_SubTitle1.setText("IT - só pode ser seleccionado para a Tipologia: Gestão Cinegética");
			jLabel_SubTitle1.setFont(fmeFrame.letra_pequena);

			jButton_localInvCopy = new JButton(fmeFrame.copiarLinha);
			// The row buttons are 30 by 22 at y 11, spaced 40 apart from x 437 to 597, so the last
			// one ends at 627; the geo button sits to their left at 395.
			jButton_localInvCopy.setBounds(new Rectangle(437, 11, 30, 22));
			jButton_localInvCopy.setBorder(BorderFactory.createEtchedBorder());
			// Clicks are handled through a MouseListener adapter rather than an ActionListener;
			// each adapter forwards to one handler method below.
			jButton_localInvCopy.addMouseListener(new Frame_LocInv_jButton_localInvCopy_mouseAdapter(this));
			jButton_localInvCopy.setToolTipText("Copiar Linha");
			jButton_localInvUp = new JButton(fmeFrame.subirLinha);
			jButton_localInvUp.setBounds(new Rectangle(477, 11, 30, 22));
			jButton_localInvUp.setBorder(BorderFactory.createEtchedBorder());
			jButton_localInvUp.addMouseListener(new Frame_LocInv_jButton_localInvUp_mouseAdapter(this));
			jButton_localInvUp.setToolTipText("Trocar Linhas");
			jButton_localInvAdd = new JButton(fmeFrame.novaLinha);
			jButton_localInvAdd.setBounds(new Rectangle(517, 11, 30, 22));
			jButton_localInvAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_localInvAdd.addMouseListener(new Frame_LocInv_jButton_localInvAdd_mouseAdapter(this));
			jButton_localInvAdd.setToolTipText("Nova Linha");
			jButton_localInvIns = new JButton(fmeFrame.inserirLinha);
			jButton_localInvIns.setBounds(new Rectangle(557, 11, 30, 22));
			jButton_localInvIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_localInvIns.addMouseListener(new Frame_LocInv_jButton_localInvIns_mouseAdapter(this));
			jButton_localInvIns.setToolTipText("Inserir Linha");
			jButton_localInvDel = new JButton(fmeFrame.apagarLinha);
			jButton_localInvDel.setBounds(new Rectangle(597, 11, 30, 22));
			jButton_localInvDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_localInvDel.addMouseListener(new Frame_LocInv_jButton_localInvDel_mouseAdapter(this));
			jButton_localInvDel.setToolTipText("Apagar Linha");

			jPanel_localInv = new JPanel();
			jPanel_localInv.setLayout(null);
			jPanel_localInv.setBounds(new Rectangle(left, top, width, 406));
			jPanel_localInv.setBorder(BorderFactory.createEtchedBorder());
			jPanel_localInv.add(jLabel_SubTitle, null);
			// The geo button comes from its getter, which creates it disabled.
			jPanel_localInv.add(getJButton_localInvGeo(), null);
			jPanel_localInv.add(jButton_localInvCopy, null);
			jPanel_localInv.add(jButton_localInvUp, null);
			jPanel_localInv.add(jButton_localInvAdd, null);
			jPanel_localInv.add(jButton_localInvIns, null);
			jPanel_localInv.add(jButton_localInvDel, null);
			// Getting the scroll pane also builds the table and attaches its selection listener.
			jPanel_localInv.add(getJScrollPane_localInv(), null);
			jPanel_localInv.add(jLabel_SubTitle1, null);
		}
		return jPanel_localInv;
	}

	public JScrollPane getJScrollPane_localInv() {
		// Os limites são dados antes de setViewportView: getJTable_localInv lê a largura do painel.
		if (jScrollPane_localInv == null) {
			jScrollPane_localInv = new JScrollPane();
			jScrollPane_localInv.setBounds(new Rectangle(14, 36, 610, 335));
			jScrollPane_localInv.setViewportView(getJTable_localInv());
			// The vertical bar is always shown, so the viewport width stays the same as rows are
			// added.
			jScrollPane_localInv.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_localInv.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_localInv;
	}

	public JTable_Tip getJTable_localInv() {
		if (jTable_localInv == null) {
			// Precondition: getJScrollPane_localInv has created the scroll pane and set its
			// bounds, so the width passed here is 610.
			jTable_localInv = new JTable_Tip(60, jScrollPane_localInv.getWidth());
			jTable_localInv.setFont(fmeFrame.letra);
			jTable_localInv.setRowHeight(18);
			jTable_localInv.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
				public void valueChanged(javax.swing.event.ListSelectionEvent e) {
					// Only the final event of a selection change is handled, so enable_geo runs
					// once per change rather than on each intermediate step.
					if (!e.getValueIsAdjusting()) {
						enable_geo();
					}
				}
			});
			// With auto-resize off, columns keep their own widths and may overflow the viewport;
			// print_page measures that overflow.
			jTable_localInv.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Single selection means getSelectedRow identifies the one row that the geo button
			// acts on.
			jTable_localInv.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_localInv;
	}

	private JButton getJButton_localInvGeo() {
		// Desactivado até haver uma linha seleccionada (enable_geo).
		if (jButton_localInvGeo == null) {
			jButton_localInvGeo = new JButton(fmeFrame.inserirGeo);
			jButton_localInvGeo.setBounds(new Rectangle(395, 11, 30, 22));
			jButton_localInvGeo.setBorder(BorderFactory.createEtchedBorder());
			jButton_localInvGeo.addMouseListener(new Frame_LocInv_jButton_localInvGeo_mouseAdapter(this));
			jButton_localInvGeo.setToolTipText("Adicionar Geo");
			// The button starts disabled because no row is selected when the table is built.
			jButton_localInvGeo.setEnabled(false);
		}
		return jButton_localInvGeo;
	}

	/**
	 * Mesma regra de Frame_LocInter.enable_Cinegetica: o botão só fica activo com uma linha
	 * seleccionada, e passa a "Apagar Cartografia" quando a linha tem geo "1".
	 */
	public void enable_geo() {
		// getSelectedRow returns -1 when no row is selected.
		int sr = jTable_localInv.getSelectedRow();
		// An index at or past the row count counts as no selection: with 5 rows, a selected index
		// 5 becomes -1.
		if (sr >= jTable_localInv.getRowCount()) sr = -1;
		jButton_localInvGeo.setEnabled(sr >= 0);
		// With sr at -1 the && stops before getColValue, so no row is read; otherwise a "geo"
		// value of exactly "1" switches the button to delete.
		if (sr >= 0 && CBData.LocalInv.getColValue("geo", sr).equals("1")) {
			jButton_localInvGeo.setToolTipText("Apagar Cartografia");
			jButton_localInvGeo.setIcon(fmeFrame.apagarGeo);
		}
		else {
			// Any other geo value, including "", and the disabled state all show the insert icon
			// and tooltip.
			jButton_localInvGeo.setToolTipText("Inserir Cartografia");
			jButton_localInvGeo.setIcon(fmeFrame.inserirGeo);
		}
	}

	void jButton_localInvCopy_mouseClicked(MouseEvent e) {
		// The mouse event is not used; each handler only triggers the matching CBData.LocalInv
		// action.
		CBData.LocalInv.on_copy_row();
	}

	void jButton_localInvUp_mouseClicked(MouseEvent e) {
		CBData.LocalInv.on_up_row();
	}

	void jButton_localInvAdd_mouseClicked(MouseEvent e) {
		CBData.LocalInv.on_add_row();
	}

	void jButton_localInvIns_mouseClicked(MouseEvent e) {
		CBData.LocalInv.on_ins_row();
	}

	void jButton_localInvDel_mouseClicked(MouseEvent e) {
		CBData.LocalInv.on_del_row();
	}

	void jButton_localInvGeo_mouseClicked(MouseEvent e) {
		// The button's icon and tooltip are not changed here; they change only when enable_geo
		// runs.
		CBData.LocalInv.on_set_geo();
	}

	public void clear_page() {
		// Only CBData.LocalInv is cleared; this page owns no other registo.
		CBData.LocalInv.clear();
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		// Extra table width beyond the pane: a table 900 wide in the 610 pane gives 290, so the
		// scale width is (int)(1.05 × (640 + 290)) = 976.
		print_handler.dx_expand = jTable_localInv.getWidth() - jScrollPane_localInv.getWidth();
		int w = jPanel_localInv.getWidth() + print_handler.dx_expand;
		print_handler.scaleToWidth((int) (1.05 * w));
		// Horizontal margin 20 here, where the financing page uses 10.
		print_handler.margem_x = 20;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer shows the promoter's "nome" value at print time.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// print_handler is created by print_page, so print_page must have run before this is
		// called.
		return print_handler.print(g, pf, pageIndex);
	}

	public CHValid_Grp validar_pg() {
		// Three result groups are appended in order, validar, validar2 and validarGEO, under the
		// caption of page "LocInv".
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("LocInv"));
		grp.add_grp(CBData.LocalInv.validar(null));
		grp.add_grp(CBData.LocalInv.validar2(null));
		grp.add_grp(CBData.LocalInv.validarGEO(null));
		return grp;
	}

	/**
	 * Each adapter is an inner class that keeps the page it was given and forwards only
	 * mouseClicked; presses and releases keep MouseAdapter's empty bodies.
	 */
	class Frame_LocInv_jButton_localInvCopy_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInv adaptee;

		Frame_LocInv_jButton_localInvCopy_mouseAdapter(Frame_LocInv adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_localInvCopy_mouseClicked(e);
		}
	}

	/**
	 * Forwards clicks on the swap button to jButton_localInvUp_mouseClicked.
	 */
	class Frame_LocInv_jButton_localInvUp_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInv adaptee;

		Frame_LocInv_jButton_localInvUp_mouseAdapter(Frame_LocInv adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_localInvUp_mouseClicked(e);
		}
	}

	/**
	 * Forwards clicks on the new-row button to jButton_localInvAdd_mouseClicked.
	 */
	class Frame_LocInv_jButton_localInvAdd_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInv adaptee;

		Frame_LocInv_jButton_localInvAdd_mouseAdapter(Frame_LocInv adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_localInvAdd_mouseClicked(e);
		}
	}

	/**
	 * Forwards clicks on the insert button to jButton_localInvIns_mouseClicked.
	 */
	class Frame_LocInv_jButton_localInvIns_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInv adaptee;

		Frame_LocInv_jButton_localInvIns_mouseAdapter(Frame_LocInv adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_localInvIns_mouseClicked(e);
		}
	}

	/**
	 * Forwards clicks on the delete button to jButton_localInvDel_mouseClicked.
	 */
	class Frame_LocInv_jButton_localInvDel_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInv adaptee;

		Frame_LocInv_jButton_localInvDel_mouseAdapter(Frame_LocInv adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_localInvDel_mouseClicked(e);
		}
	}

	/**
	 * Forwards clicks on the geo button to jButton_localInvGeo_mouseClicked, whatever icon the
	 * button currently shows.
	 */
	class Frame_LocInv_jButton_localInvGeo_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_LocInv adaptee;

		Frame_LocInv_jButton_localInvGeo_mouseAdapter(Frame_LocInv adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_localInvGeo_mouseClicked(e);
		}
	}
}
